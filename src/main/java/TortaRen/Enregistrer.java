/*
 * Saves the theme being edited under a name the user picked. EnregistreFichier stores the name in
 * choixTemp and compares it with AppTC.Choix. The same name rewrites the files in the current
 * theme folder. A different name first has NouveauTheme copy that folder to a sibling folder of
 * that name and switch AppTC.DossierDuTheme to it. Both paths end in ecrireFichier, which writes
 * the editor texts, rebuilds the theme zip and refreshes the combo box in AppView.
 */
package TortaRen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

public class Enregistrer {
    
    /**
     * Set on each EnregistreFichier call and read again by NouveauTheme, so the chosen name
     * reaches ecrireFichier through this field.
     */
    public static String choixTemp = null;
    
    public static void EnregistreFichier(String Temp){
      System.out.println("---------- EnregistreFichier ----------");
      System.out.println("- choixTemp = "+Temp+"-");
      
      choixTemp = Temp;
    
        // Temp must not be null, since equals is called on it. For AppTC.Choix "ocean", saving as
        // "ocean" rewrites in place, while "reef" goes through the copy.
        if (choixTemp.equals(AppTC.Choix)) 
                                    // Si le nom ne change pas
           ecrireFichier(choixTemp);
        
        else {  // Si nom change                
           NouveauTheme(Temp);  
        }  
      
    }
   
     static void NouveauTheme(String Temp) {
    System.out.println("---------- NouveauTheme ----------");
            try {
                    ThVar.name = Temp;
                    String TempString1 = AppTC.DossierChoisiFile + "/" + AppTC.DossierDuTheme;
                    String TempString2 = AppTC.DossierChoisiFile + "/" + Temp;

                    // Copies the old theme folder to "<DossierChoisiFile>/<Temp>". An IOException
                    // here jumps to the catch, so DossierDuTheme keeps its old value and nothing
                    // is written, though ThVar.name already holds the new name.
                    CopierDossier(new File(TempString1),new File(TempString2));
                              
                    // Must change before ecrireFichier runs, because that method builds its output
                    // paths from DossierDuTheme.
                    AppTC.DossierDuTheme = Temp;                    
                    
                EditorGererTxt.EcrireTexteEditorMetaXML();
                                   ecrireFichier(choixTemp);
                                   } catch (IOException ex) {
                                   Logger.getLogger(AppTC.class.getName()).log(Level.SEVERE, null, ex);
                    }
            
      System.out.println("-----------------------------------");
    }

    static void CopierDossier(File DossierSource , File DossierDestination) throws IOException {
    System.out.println("-------------------------- CopierDossier --------------------------");

        // Creation du fichier
        File TempFile = new File(AppTC.DossierChoisiFile.getCanonicalPath() , DossierDestination.getName());

        // mkdirs also creates missing parents and leaves an existing folder as it is; NouveauTheme
        // passes a destination equal to this path.
        TempFile.mkdirs();

        // Creation du fichier theme dans le dossier

        File TempFile2 = new File(DossierDestination +"/theme");
        TempFile2.mkdirs();

        // Copie de icon.png & meta.xml

        if (new File(DossierSource +"/icon.png").exists())
                copy(DossierSource +"/icon.png",DossierDestination +"/icon.png");

        if (new File(DossierSource +"/meta.xml").exists())
                copy(DossierSource +"/meta.xml",DossierDestination +"/meta.xml");

        // DossierSource/theme must exist as a folder, since list() returns null otherwise. Entries
        // are copied one level deep under the same names.
        String listeTemp1[] = new File(DossierSource  +"/theme").list();
        
        for (int i = 0; i < listeTemp1.length; i++)
                copy(DossierSource +"/theme/"+ listeTemp1[i] , DossierDestination +"/theme/"+listeTemp1[i]);
        
    System.out.println("-----------------------------------");    
    }
    
    public static void copy(String SourceFile , String NewDestFile) throws IOException {
    System.out.println("---------------   copy   --------------------");
    System.out.println("- SourceFile = "+SourceFile);
    System.out.println("- NewDestFile = "+NewDestFile);
        FileChannel in = null;
        FileChannel out = null;
        // Failures are printed rather than thrown, so callers carry on after a failed copy; the
        // target file is created or overwritten.
        try {
           in = new FileInputStream(SourceFile).getChannel();
           out = new FileOutputStream(NewDestFile).getChannel();
           in.transferTo(0, in.size(), out);
        }catch (Exception e) {
           e.printStackTrace();
           
        } finally {
            // Each channel is closed on its own and close errors are ignored, so a failure opening
            // the output still closes the input.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
                if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
        
    System.out.println("-----------------------------------");    
    }
    
    //------------------------------------------------
    private static void ecrireFichier(String file) {
    System.out.println("---------- ecrireFichier ----------");
        try {
            // Paths come from AppTC.DossierDuTheme, not from the parameter, which only picks the
            // combo entry.
            BufferedWriter out = new BufferedWriter(new FileWriter(AppTC.DossierChoisiFile+"/"+AppTC.DossierDuTheme+"/meta.xml"));
            out.write(Editor.TexteEditorMetaXML.getText());

            out.close();
                    out = new BufferedWriter(new FileWriter(AppTC.DossierChoisiFile+"/"+AppTC.DossierDuTheme+"/theme/theme.xml"));
                    out.write(Editor.TexteEditorThemeXML.getText());

                    out.close();
                    // Relisting and rezipping run only when both writes succeed; an exception
                    // skips them but not the combo refresh below.
                    AppTC.listerThemes();
                    EnregistreZIP.zip();

        } catch (FileNotFoundException ex) {
            System.out.println(ex.toString());
        } catch (IOException ex) {
            System.out.println(ex.toString());
        }
                // The model is rebuilt from AppTC.listeThem after listerThemes has run, then the
                // saved name is selected.
                AppView.combo.setModel(new DefaultComboBoxModel<>(AppTC.listeThem));
                AppView.combo.setSelectedItem(file);
                    
     System.out.println("-----------------------------------");    
    }
    
}
