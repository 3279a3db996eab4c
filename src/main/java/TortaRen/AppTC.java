package TortaRen;

import java.awt.CardLayout;
import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

import org.jdesktop.application.Application;
import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class AppTC extends SingleFrameApplication {
    
    /**
     * Settings are read and written by Config through static fields. Their values are in effect
     * for the whole run once startup has loaded them.
     */
    static String AppName = "T.C.HomebrewChannel";
    static String Version = "vTest 1";
    static String SiteURL = "http://www.creator.example";
    static String MAJURL = "http://www.creator.example/04-Download-Software.php?softwareID=2";
    static String MAJLastRevURL = "http://www.creator.example/Files/LastRev.txt";

    public static AppView fenGX;
    public static BufferedImage Screenshot; 
    
    public static double RapportTaillePreview = 0.5; 
    /**
     * This is the working directory, captured once when the class loads. Config uses it as the
     * fallback base for the themes, export and capture folders.
     */
    static File DossierActuelFile = new File(System.getProperty("user.dir"));
    static String RessourceThemeDefault = "/ThemeDefault/";
    
    static File choixFile = null;
    public static String Langage = "FR";
    public static String Logiciel = null;
    public static String Choix = null;
    public static Boolean UpdateOnLoad = false;
    
    static File DossierChoisiFile, DossierExportationZip, DossierCapture;
    public static int TaillelisteThem = 1; 
    static int listeThemLength = 0; 
    static String [] listeThem; 
    static String [] listeDossierThem; 
    static String [] listeThemTemp;
    
    static String DossierDuTheme = null;

    /**
     * At startup create and show the main frame of the application.
     */
    @Override protected void startup() {  
        
        System.out.println("");
        System.out.println("- startup() -> AppTC ----------");

        // These checks find a Themes or Export folder in the working directory. If Config.txt
        // does not exist yet, the values set here are the ones Charger writes into it. Otherwise
        // Charger reassigns all three folders once the file is read.
        File TempFile = new File(System.getProperty("user.dir"));
        if (new File(TempFile+"/Themes").exists() && new File(TempFile+"/Themes").isDirectory()) {
            DossierChoisiFile = new File(TempFile+"/Themes"); 
        }       
        
        if (new File(TempFile+"/Export").exists() && new File(TempFile+"/Export").isDirectory()) {
            DossierCapture = DossierExportationZip = new File(TempFile+"/Export"); 
        }
              
        // Configuration loads first so that Langage and the folders hold their saved values before
        // the language texts, the view and the theme list are set up.
        Config.Charger();
        LangageApp.chargerTXT();
        
        // The fonts are stored in ThVar before AppView is built.
        loadFonts();
        
        fenGX = new AppView(this);
        show(fenGX);
        
        // listerThemes fills AppView.combo and the home panel, so it must run after the view
        // exists. SelectGX then shows the home card with the header entry selected.
        listerThemes();  
        SelectGX();
        
        // The update check runs on its own thread so that startup does not wait for it.
        if (UpdateOnLoad) {
            new UpdateOnLoad().start();
        }
    }

    /**
     * This method is to initialize the specified window by injecting resources.
     * Windows shown in our application come fully initialized from the GUI
     * builder, so this additional configuration is not needed.
     */
    @Override protected void configureWindow(Window root) {
    }

    /**
     * A convenient static getter for the application instance.
     * @return the instance of AppTC
     */
    public static AppTC getApplication() {
        // Returns the single instance that launch created.
        return Application.getInstance(AppTC.class);
    }

    /**
     * Main method launching the application.
     */
    public static void main(String[] args) {
        // launch starts the framework, which then calls startup.
        launch(AppTC.class, args);
    }
    
    

    //*************************************************************************************////RAPPORT

    static void Rapport() {

        // Redirects System.out and System.err into Fichiers/Rapport.inf, relative to the working
        // directory. FileOutputStream creates the file or truncates an existing one. The stream
        // stays open for the rest of the run and is flushed at each line.
        PrintStream out = null;
        try {
            out = new PrintStream(new BufferedOutputStream(new FileOutputStream("Fichiers/Rapport.inf")), true);
            System.setOut(out);
            System.setErr(out);
        } catch (FileNotFoundException ex) {
            Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    
    

    
//*************************************************************************************////LISTE DE THEMES

    public static void listerThemes() {

        // A subfolder counts as a theme only if it holds meta.xml and theme/theme.xml. Entry 0 of
        // listeThem is the header line. listeThem[i] pairs with listeDossierThem[i], and index 0
        // of the folder array stays null.
        System.out.println("--------- ListerThemes ----------");
        System.out.println("- DossierChoisiFile = " + DossierChoisiFile);

        // These are fixed scratch arrays of 100 slots. Filling starts at index 1, so index 0 stays
        // free for the header. Example: 3 valid folders give a count of 4 and result arrays of
        // length 4.
        String[] ListeThemesTemp = new String[100];
        String[] ListeThemesDossiersTemp = new String[100];
        int TaillelisteThem = 1;

        // list() returns bare names, so each one is rejoined to the folder with a slash.
        String[] ListeTemp = DossierChoisiFile.list();
        if (ListeTemp == null) ListeTemp = new String[0];
        int i;
        for (i = 0; i < ListeTemp.length; i++) {

            if (new File(DossierChoisiFile + "/" + ListeTemp[i]).isDirectory()
                    && new File(DossierChoisiFile + "/" + ListeTemp[i] + "/meta.xml").exists()
                    && new File(DossierChoisiFile + "/" + ListeTemp[i] + "/theme").isDirectory()
                    && new File(DossierChoisiFile + "/" + ListeTemp[i] + "/theme/theme.xml").exists()) {

                ListeThemesTemp[TaillelisteThem] = RegarderNomDuTheme(DossierChoisiFile + "/" + ListeTemp[i] + "/meta.xml");
                // A folder whose meta.xml gives no name is left out, so names and folders stay
                // paired; the next theme takes its slot.
                if (ListeThemesTemp[TaillelisteThem] != null && !"".equals(ListeThemesTemp[TaillelisteThem].trim())) {
                    ListeThemesDossiersTemp[TaillelisteThem] = ListeTemp[i];
                    TaillelisteThem++;
                }
            }
        }

        listeThem = new String[TaillelisteThem];
        listeThem[0] = "--------- CREATOR ---------";
        int j = 1;
        // Copies the non-blank names after the header, keeping their order.
        for (i = 0; i < ListeThemesTemp.length; i++) {
            if (ListeThemesTemp[i] != null && !"".equals(ListeThemesTemp[i].trim())) {
                listeThem[j] = ListeThemesTemp[i];
                j++;
            }
        }

        j = 1;
        listeDossierThem = new String[TaillelisteThem];
        for (i = 0; i < ListeThemesDossiersTemp.length; i++) {
            if (ListeThemesDossiersTemp[i] != null && !"".equals(ListeThemesDossiersTemp[i].trim())) {
                listeDossierThem[j] = ListeThemesDossiersTemp[i];
                j++;
            }
        }

        // The combo and the home boxes are both built from the same pair of arrays.
        AppView.combo.setModel(new DefaultComboBoxModel(listeThem));
        
        BoxThemeGerer.ThemesBoxes(listeThem, listeDossierThem);
        
        System.out.println("-----------------------------------");
    }

    /**
     * Returns the text between <name> and </name> in a meta.xml, and the element must open and
     * close on the same line. The first line is read and skipped, so a <name> there is never seen.
     * The last match wins. Returns null when no name is found or the file cannot be read. Example:
     * "\t<name>Dark</name>" gives "Dark", where 6 is the length of "<name>"; "&amp;" gives "&".
     */
    static String RegarderNomDuTheme(String METAtemp) {

        try (LineNumberReader llog = new LineNumberReader(new InputStreamReader(new FileInputStream(METAtemp)))) {
            String NomDuTheme = null;
            String ligneLue = llog.readLine();
            while ((ligneLue = llog.readLine()) != null) {
                if (ligneLue.contains("<name>") && ligneLue.contains("</name>")) {
                    ligneLue = ligneLue.substring((ligneLue.indexOf("<name>") + 6), ligneLue.length());
                    NomDuTheme = ThVarInput.Desechapper(ligneLue.substring(0, ligneLue.indexOf("</name>")));
                }
            }
            return NomDuTheme;

        } catch (IOException ex) {
            Logger.getLogger(Func.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /**
     * The header entry or null goes back to the home view. Any other choice opens the theme.
     */
    static void SelectTheme2(String selection) {

        Choix = selection;

        if (Choix != null && !"--------- CREATOR ---------".equals(Choix)) {
            OuvrirTheme();
        } else {
            SelectGX();
        }
    }

    static void SelectTheme(String selection) {

        Choix = selection;

        // Matches by reference (==), so selection must be the same String object held in
        // listeThem. The folder comes from the same index in listeDossierThem.
        for (int i = 0; i < listeThem.length; i++) {
            if (listeThem[i] == selection) { 
                DossierDuTheme = listeDossierThem[i];
            }
        }

        AppView.BoutonZip.setEnabled(true);

        if (Choix == null) {
            SelectGX();
        } else if ("--------- CREATOR ---------".equals(Choix)) {
            SelectGX();        
        } else {
            OuvrirTheme();
        }
    }

    /**
     * Sets the home state: rebuilds the theme boxes, selects the header, disables reload, save and
     * ZIP, and shows card1.
     */
    static void SelectGX() {

        BoxThemeGerer.ThemesBoxes(listeThem, listeDossierThem);
    
        AppView.combo.setSelectedIndex(0);
        AppView.buttonReload.setEnabled(false);
        AppView.buttonEnregistrer.setEnabled(false);
        AppView.BoutonZip.setEnabled(false);
        ((CardLayout)AppView.EspaceDeTravail.getLayout()).show(AppView.EspaceDeTravail, "card1");
        ImageEditor.NoImage();
    }

    //*************************************************************************************////  OuvrirTheme()

    public static void OuvrirTheme() {

        // Reads the selected theme and fills the preview and both XML editors. It then enables the
        // actions that need an open theme and shows card2.
        System.out.println("");
        System.out.println("#################################");
        System.out.println("#      Ouverture du thème       #");
        System.out.println("#################################");

        ThVarInput.LireThem();
        Func.Importer_Preview();
        ThVar.PositionnerAuChargement();
        EditorGererTxt.EcrireTexteEditorMetaXML();
        EditorGererTxt.EcrireTexteEditorThemeXML();
        EditorGerer.Importer();

        AppView.buttonReload.setEnabled(true);
        AppView.buttonEnregistrer.setEnabled(true);
        AppView.BoutonZip.setEnabled(true);

        ((CardLayout)AppView.EspaceDeTravail.getLayout()).show(AppView.EspaceDeTravail, "card2");
        ImageEditor.NoImage();

        System.out.println("");
        System.out.println("#################################");
        System.out.println("#   Fin d'ouverture du thème    #");
        System.out.println("#################################");
        System.out.println("");

    }

    
//*************************************************************************************//// CreerTheme()

    public static void CreerTheme() {

        CreerThemeView fenCreer = new CreerThemeView();
        fenCreer.setVisible(true);
 
    }

    
//*************************************************************************************//// Export ZIP

    static void CreateZip() {
        ExporterZIPView FenCreateZipView = new ExporterZIPView();
        FenCreateZipView.setVisible(true);
    }
    
    
//<--------------------------------------------------------------------------------------------------------------------------------------------->   
    
    void loadFonts() {
        
        // Only the family name of each embedded TTF is used, at fixed sizes from 12 to 18. The
        // first failure is logged and leaves the remaining ThVar fonts unassigned.
        try {
            // load Font
            ThVar.LSBold12 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Bold.ttf")).getFamily(), Font.BOLD, 12);
            ThVar.LSRegular12 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Regular.ttf")).getFamily(), Font.PLAIN, 12);
            
            ThVar.LSBold14 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Bold.ttf")).getFamily(), Font.BOLD, 14);
            ThVar.LSRegular14 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Regular.ttf")).getFamily(), Font.PLAIN, 14);
            
            ThVar.LSBold16 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Bold.ttf")).getFamily(), Font.BOLD, 16);
            ThVar.LSRegular16 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Regular.ttf")).getFamily(), Font.PLAIN, 16);
            
            ThVar.LSBold18 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Bold.ttf")).getFamily(), Font.BOLD, 18);
            ThVar.LSRegular18 = new Font(Font.createFont(Font.TRUETYPE_FONT, this.getClass().getClassLoader().getResourceAsStream("fonts/LiberationSans-Regular.ttf")).getFamily(), Font.PLAIN, 18);

            
        } catch (FontFormatException ex) {
            Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
        } 
        
        
        
    }    

    //<--------------------------------------------------------------------------------------------------------------------------------------------->
    
    public static void MiseAJour() {

        new Update().start();
    }

    /**
     * This is a static nested class, so MiseAJour can start it without an instance.
     */
    public static class Update extends Thread {

        @Override
        public void run() {

            Func.MAJ("");
        }
    }

    /**
     * This is an inner, non-static class. It needs an AppTC instance, which is why it is only
     * created from startup.
     */
    public class UpdateOnLoad extends Thread {

        @Override
        public void run() {

            Func.MAJ("OnLoad");
        }
    }

    
}
