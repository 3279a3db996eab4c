/*
 * Checks the new-theme form in CreerThemeView and creates the theme on disk. VerrifierTheme first
 * marks both fields green and enables the create button. It then turns a field red and disables
 * the button when containSymbols finds a listed character. NouveauThem makes the theme folder and
 * its theme subfolder under AppTC.DossierChoisiFile and adds an icon through Func.AddIcon. It
 * copies the bundled meta.xml with the name, release date and coder lines replaced, and copies
 * theme.xml unchanged. Finally it relists the themes and selects the new one by title.
 */
package TortaRen;

import java.awt.Color;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultComboBoxModel;

public class CreerTheme {

    public static void VerrifierTheme() {

        System.out.println("-------------------- VerrifierTheme --------------------");

        String LastThemerText = CreerThemeView.LastThemer.getText();

        System.out.println("-------------------- VerrifierTheme --------------------");

        // Every call first resets both fields to the accepted state, so a field corrected after an
        // error turns green again. Only the checks below can disable the button.
        CreerThemeView.ButtonCreer.setEnabled(true);

        CreerThemeView.ThemeTitle.setOpaque(true);
        CreerThemeView.LastThemer.setOpaque(true);

        CreerThemeView.ThemeTitle.setBackground(new Color(70, 213, 105));
        CreerThemeView.LastThemer.setBackground(new Color(70, 213, 105));

        CreerThemeView.ThemeTitle_message.setText("Ok");
        CreerThemeView.LastThemer_message.setText("Ok");
        CreerThemeView.ThemeTitle_message.setForeground(new Color(0, 127, 14));
        CreerThemeView.LastThemer_message.setForeground(new Color(0, 127, 14));

        System.out.println("-------------------- Verrifie NouveauNom --------------------");

        // The title is trimmed before the check, while LastThemer is checked exactly as typed.
        if (containSymbols(CreerThemeView.ThemeTitle.getText().trim())) {
            CreerThemeView.ButtonCreer.setEnabled(false);
            CreerThemeView.ThemeTitle.setBackground(new Color(255, 81, 68));
            CreerThemeView.ThemeTitle_message.setForeground(Color.RED);
            CreerThemeView.ThemeTitle_message.setText(LangageApp.TXT("N utilisez pas de symboles") + " .");
        }

        if (containSymbols(LastThemerText)) {
            CreerThemeView.ButtonCreer.setEnabled(false);
            CreerThemeView.LastThemer.setBackground(new Color(255, 81, 68));
            CreerThemeView.LastThemer_message.setForeground(Color.RED);
            CreerThemeView.LastThemer_message.setText(LangageApp.TXT("N utilisez pas de symboles") + " .");
        }

    }

    /**
     * Returns true on the first listed string found in Text, so "My-Theme" gives true at "-", and
     * an empty string gives false.
     */
    public static boolean containSymbols(String Text) {

        String Liste[] = {",", ";", ":", "!", "ù", "*", "&", "'", "-", "+", "=", "<", ">"};

        for (int i = 0; i < Liste.length; i++) {
            if (Text.contains(Liste[i])) {
                return true;
            }
        }

        return false;
    }

    /**
     * The pattern gives eight digits, year then month then day. NouveauThem appends 0000 to these.
     */
    public static String Date() { 
        Date maDate = new Date();   
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd"); 
        return dateFormat.format(maDate).trim();
    }

//------------
    public static void NouveauThem(String ThemeTitleText, String LastThemerText) {

        try {

            int i, l;
            // -1 is what lastIndexOf returns when the tag is absent from the line.
            int moinsun = -1;

            // mkdirs also creates missing parents. The title is used as the folder name exactly as
            // given.
            new File(AppTC.DossierChoisiFile + "/" + ThemeTitleText).mkdirs();
            new File(AppTC.DossierChoisiFile + "/" + ThemeTitleText + "/theme").mkdirs();

            Func.AddIcon(AppTC.DossierChoisiFile + "/" + ThemeTitleText, "icon.png");

            l = 0;

            LineNumberReader llog = new LineNumberReader(new InputStreamReader(AppTC.class.getResourceAsStream(AppTC.RessourceThemeDefault + "meta.xml")));
            // This first read drops the template's first line, so the loop starts with the second
            // line and the first is never written out; the theme.xml copy does the same.
            String ligneLue = llog.readLine();
            // Holds up to 1000 template lines; a longer template would throw
            // ArrayIndexOutOfBoundsException here.
            String[] defaultThem = new String[1000];

            while ((ligneLue = llog.readLine()) != null) {

                // A line containing the tag is replaced as a whole by a new line with one tab of
                // indent, so anything else on that line is lost.
                int index = ligneLue.lastIndexOf("<name>");
                if (index != moinsun) {
                    ligneLue = "\t<name>" + ThemeTitleText + "</name>";
                }

                index = ligneLue.lastIndexOf("<release_date>");
                if (index != moinsun) {
                    ligneLue = "\t<release_date>" + Date()+"0000"+ "</release_date>";
                }
                
                index = ligneLue.lastIndexOf("<coder>");
                if (index != moinsun) {
                    ligneLue = "\t<coder>" + LastThemerText+ "</coder>";
                }    

                // l counts the stored lines and is the bound for the write loop below.
                defaultThem[l] = ligneLue;
                l++;
            }
            llog.close();

            // FileWriter replaces any existing meta.xml. The lines are joined with "\n" whatever
            // the platform's line separator.
            BufferedWriter out = new BufferedWriter(new FileWriter(AppTC.DossierChoisiFile + "/" + ThemeTitleText + "/meta.xml"));
            for (i = 0; i < l; i++) {
                out.write(defaultThem[i]);
                out.write("\n");
            }

            out.close();

            //theme  
            l = 0;
            llog = new LineNumberReader(new InputStreamReader(AppTC.class.getResourceAsStream(AppTC.RessourceThemeDefault + "theme.xml")));
            ligneLue = llog.readLine();
            defaultThem = new String[1000];

            while ((ligneLue = llog.readLine()) != null) {

                defaultThem[l] = ligneLue;
                l++;
            }
            llog.close();

            out = new BufferedWriter(new FileWriter(AppTC.DossierChoisiFile + "/" + ThemeTitleText + "/theme/theme.xml"));
            for (i = 0; i < l; i++) {
                out.write(defaultThem[i]);
                out.write("\n");
            } 
            
            out.close();

            // listerThemes re-reads every theme folder, so the new theme appears only if its
            // meta.xml name and theme/theme.xml exist by now.
            AppTC.listerThemes();
            AppView.combo.setModel(new DefaultComboBoxModel(AppTC.listeThem));
            // Selection is by name. The name listerThemes reads back from the new meta.xml is the
            // title written above, once Desechapper has run on it.
            AppView.combo.setSelectedItem(ThemeTitleText);

        } catch (IOException ex) {
            // Folders and files created before the failure stay on disk, and the relisting is
            // skipped.
            Logger.getLogger(CreerTheme.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
}
