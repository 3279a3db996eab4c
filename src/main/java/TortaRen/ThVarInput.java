/*
 * Loads a theme's texts, font colour and four progress-gradient corner colours into the static
 * fields of ThVar, which holds all results since no method returns them. LireThem builds both
 * paths from AppTC.DossierChoisiFile and AppTC.DossierDuTheme, buffers each file in a 1000-slot
 * array, clears the text fields of ThVar and passes both arrays to LireVariables. LireVariables
 * calls ChercheValeur once for each non-null line. ChercheValeur either takes one tag value from
 * that line, passing text values through Desechapper, or reads a colour block from the lines that
 * follow at fixed offsets.
 */
package TortaRen;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Reads a theme's meta.xml and theme/theme.xml line by line and stores the tag values it
 * recognizes in the static fields of ThVar. Parsing is line-based rather than XML-based, so each
 * tag must sit on its own line in the layout described below.
 */
public class ThVarInput
{
    /**
     * Compared against the result of lastIndexOf, which gives -1 when the tag is absent from the
     * line.
     */
    static int MoinsUn = -1;
    /**
     * Each file is read into its own 1000-slot buffer, and then both are parsed with meta.xml
     * first. When a tag appears in both files, the theme.xml value is the one left in ThVar.
     */
    public static void LireThem()
    {
        System.out.println("---------- LireThem ----------");
        // Slots past the last line read stay null, and LireVariables later skips those nulls.
        String[] ConfigTemp = new String[1000];
        String ligne;
        String fichier;
/* Lecture de meta.xml */
        fichier = AppTC.DossierChoisiFile
                + "/" + AppTC.DossierDuTheme
                + "/meta.xml";
        // A missing or unreadable file is only printed, so parsing continues with whatever the
        // buffer holds. A 1000th-plus line throws at the array store, which this catch also
        // prints, and the lines already read are kept. The file is closed either way.
        try (InputStream ips=new FileInputStream(fichier); 
             InputStreamReader ipsr=new InputStreamReader(ips);
             BufferedReader br=new BufferedReader(ipsr))
        {

            // Index of the next free slot; after the loop it equals the number of lines stored.
            int i = 0;
            while ((ligne=br.readLine())!=null)
            {
                // Each raw line is echoed to the console before it is stored, so the console shows
                // the file as read even when parsing fails later.
                System.out.println(ligne);
                ConfigTemp[i]=ligne;
                i++;
            }
        }       
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        // The copy keeps all 1000 slots, nulls included, so LireVariables walks 1000 entries for
        // this file whatever its real length.
        String[] ConfigMetaXML = new String[ConfigTemp.length];
        System.arraycopy(ConfigTemp, 0, ConfigMetaXML, 0, ConfigMetaXML.length);
        
/* Lecture de theme/theme.xml */
        ConfigTemp = new String[1000];
        // A fresh buffer is made just above, so no meta.xml line can stay in a slot that theme.xml
        // does not fill. This file sits one folder deeper, under theme/.
        fichier = AppTC.DossierChoisiFile
                + "/" + AppTC.DossierDuTheme
                + "/theme/theme.xml";
        try (InputStream ips=new FileInputStream(fichier); 
             InputStreamReader ipsr=new InputStreamReader(ips);
             BufferedReader br=new BufferedReader(ipsr))
        {

            int i = 0;
            while ((ligne=br.readLine())!=null)
            {
                System.out.println(ligne);
                ConfigTemp[i]=ligne;
                i++;
            }
        }       
        catch (Exception e)
        {
            // Same handling as for meta.xml: the failure is printed, and whatever lines were
            // stored before it are still parsed.
            System.out.println(e.toString());
        }
        // Also 1000 slots long, whatever the length of theme.xml.
        String[] ConfigThemeXML = new String[ConfigTemp.length];
        System.arraycopy(ConfigTemp, 0, ConfigThemeXML, 0, ConfigThemeXML.length);
        
        // A text that the files do not hold stays null, not the value of the theme read before.
        ThVar.name = ThVar.version = ThVar.release_date = ThVar.coder = null;
        // The colour and gradient integers are not reset here, so a theme whose files lack those
        // blocks keeps the numbers of the theme read before.
        ThVar.short_description = ThVar.long_description = ThVar.theme_version = ThVar.description = null;
        // An exception thrown while parsing, such as a missing closing tag or a short colour
        // block, is not caught here and leaves LireThem, with the fields set before it kept.
        LireVariables(ConfigMetaXML, ConfigThemeXML);
        
        System.out.println("----------------------------");
    }

    /**
     * Visits every non-null line of meta.xml, then every line of theme.xml. A later match of the
     * same tag overwrites the earlier value.
     */
    public static void LireVariables(String[] ConfigMetaXML, String[] ConfigThemeXML)
    {
        System.out.println("---------- LireVariables ----------");
        int i= 0;
        for (i = 0; i < ConfigMetaXML.length; i++)
        {
            // Null marks a slot no line was read into, and ChercheValeur would fail on it when it
            // calls length(). A file that could not be opened leaves only nulls, so it contributes
            // nothing.
            if (ConfigMetaXML[i]!= null)
            {
                ChercheValeur(ConfigMetaXML,i);
            }
        }
        for (i = 0; i < ConfigThemeXML.length; i++)
        {
            if (ConfigThemeXML[i]!= null)
            {
                // Colour lines such as <red> inside a block are visited here too, but they match
                // no branch of ChercheValeur and change nothing.
                ChercheValeur(ConfigThemeXML,i);
            }
        }
        System.out.println("----------------------------");
    }
    
    /**
     * Tests the tags in a fixed order and acts on the first one found, so a line holding two
     * recognized tags sets only the earlier-tested one. For colour blocks it reads the lines after
     * j by fixed offsets, and those must exist: a null line there throws NullPointerException.
     */
    public static void ChercheValeur(String[] Config, int j)
    {
        System.out.println("---------- ChercheValeur ----------");
        String Line = Config[j];
        String Line02;
        String Line03;
        String Line04;
        String Line05;
        int LineLength = Line.length();
        // Lines of fewer than three characters are skipped; every tag tested below is longer, so
        // no match is lost.
        if (LineLength >= 3)
        {
            if (Line.lastIndexOf("<name>") != MoinsUn)
            {
                // The value starts right after the last "<name>" (6 characters) and ends at the
                // first "</name>", then is trimmed. For "  <name> Dark </name>" that is
                // substring(8, 14) = " Dark ", giving "Dark". Without "</name>" on the same line,
                // indexOf gives -1 and substring throws StringIndexOutOfBoundsException.
                ThVar.name = Desechapper(Line.substring(Line.lastIndexOf("<name>") +6,
                                             Line.indexOf("</name>")).trim());
                System.out.println("+++++ name = " + ThVar.name);
            }
            else
            if (Line.lastIndexOf("<version>") != MoinsUn)
            {
                // Same scheme as name, with +9 being the length of "<version>".
                ThVar.version = Desechapper(Line.substring(Line.lastIndexOf("<version>") +9,
                                               Line.indexOf("</version>")).trim());
                System.out.println("+++++ version = " + ThVar.version);
            }
            else
            if (Line.lastIndexOf("<release_date>") != MoinsUn)
            {
                // 14 is the length of "<release_date>"; each branch below adds the length of its
                // own opening tag.
                ThVar.release_date = Desechapper(Line.substring(Line.lastIndexOf("<release_date>") +14,
                                                    Line.indexOf("</release_date>")).trim());
                System.out.println("+++++ release_date = " + ThVar.release_date);
            }
            else
            if (Line.lastIndexOf("<coder>") != MoinsUn)
            {
                ThVar.coder = Desechapper(Line.substring(Line.lastIndexOf("<coder>") +7,
                                             Line.indexOf("</coder>")).trim());
                System.out.println("+++++ coder = " + ThVar.coder);
            }
            else
            if (Line.lastIndexOf("<short_description>") != MoinsUn)
            {
                // 19 is the length of "<short_description>", so the value starts just after the
                // closing bracket.
                ThVar.short_description = Desechapper(Line.substring(Line.lastIndexOf("<short_description>") +19,
                                                         Line.indexOf("</short_description>")).trim());
                System.out.println("+++++ short_description = " + ThVar.short_description);
            }
            else
            if (Line.lastIndexOf("<long_description>") != MoinsUn)
            {
                ThVar.long_description = Desechapper(Line.substring(Line.lastIndexOf("<long_description>") +18,
                                                        Line.indexOf("</long_description>")).trim());
                System.out.println("+++++ long_description = " + ThVar.long_description);
            }
            else
            if (Line.contains("<theme version=\""))
            {
                // Here the version is an attribute: the opening text is removed and the value runs
                // up to the first `">`. For `<theme version="2">` the trimmed remainder is `2">`,
                // indexOf gives 1, and the value is "2". A line without `">` throws at substring.
                Line = Line.replace("<theme version=\"", "").trim();
                ThVar.theme_version = Desechapper(Line.substring(0, Line.indexOf("\">")).trim());
                System.out.println("+++++ theme_version= " + ThVar.theme_version);
            }
            else
            if (Line.lastIndexOf("<description>") != MoinsUn)
            {
                // Tested after the short and long description tags, but those lines do not contain
                // "<description>" because an underscore, not "<", comes before "description", so
                // this order is not what keeps them apart.
                ThVar.description = Desechapper(Line.substring(Line.lastIndexOf("<description>") +13,
                                                   Line.indexOf("</description>")).trim());
                System.out.println("+++++ description = " + ThVar.description);
            }
            else
            if (Line.lastIndexOf("<font_color>") != MoinsUn)
            {
                // The four lines right after <font_color> must hold <red>, <green>, <blue> and
                // <alpha> in that order, one per line. Integer.parseInt throws
                // NumberFormatException on a non-integer, and no range is checked, so any int is
                // stored as written.
                Line02 = Config[j +1]; //<red>
                Line03 = Config[j +2]; //<green>
                Line04 = Config[j +3]; //<blue>
                Line05 = Config[j +4]; //<alpha>
                // If a line lacks its tag, lastIndexOf gives -1, so the start becomes 4 while
                // indexOf also gives -1, and substring throws.
                ThVar.font_color_R = Integer.parseInt(
                        Line02.substring(Line02.lastIndexOf("<red>") +5,
                                         Line02.indexOf("</red>")).trim()
                                                     );
                ThVar.font_color_G = Integer.parseInt(
                        Line03.substring(Line03.lastIndexOf("<green>") +7,
                                         Line03.indexOf("</green>")).trim()
                                                     );
                ThVar.font_color_B = Integer.parseInt(
                        Line04.substring(Line04.lastIndexOf("<blue>") +6,
                                         Line04.indexOf("</blue>")).trim()
                                                     );
                ThVar.font_color_A = Integer.parseInt(
                        Line05.substring(Line05.lastIndexOf("<alpha>") +7,
                                         Line05.indexOf("</alpha>")).trim()
                                                     );
                System.out.println("+++++ <font_color> R = "+ ThVar.font_color_R + " /"
                                                   + " G = "+ ThVar.font_color_G + " /"
                                                   + " B = "+ ThVar.font_color_B + " /"
                                                   + " A = "+ ThVar.font_color_A);
            }
            else
            if (Line.lastIndexOf("<progress_gradient>") != MoinsUn)
            {
                // Four corner blocks follow, and each block's four colour lines start six lines
                // after the previous block's: j+2, j+8, j+14 and j+20. The lines at j+1, j+6, j+7,
                // j+12, j+13, j+18 and j+19 are never read, so only the spacing matters. A
                // <progress_gradient> line within 23 lines of the end of the 1000-slot buffer
                // throws ArrayIndexOutOfBoundsException.
                Line02 = Config[j +2]; //<red>
                Line03 = Config[j +3]; //<green>
                Line04 = Config[j +4]; //<blue>
                Line05 = Config[j +5]; //<alpha>
                ThVar.prog_grad_upper_left_R = Integer.parseInt(
                        Line02.substring(Line02.lastIndexOf("<red>") +5,
                                         Line02.indexOf("</red>")).trim()
                                                     );
                ThVar.prog_grad_upper_left_G = Integer.parseInt(
                        Line03.substring(Line03.lastIndexOf("<green>") +7,
                                         Line03.indexOf("</green>")).trim()
                                                     );
                ThVar.prog_grad_upper_left_B = Integer.parseInt(
                        Line04.substring(Line04.lastIndexOf("<blue>") +6,
                                         Line04.indexOf("</blue>")).trim()
                                                     );
                ThVar.prog_grad_upper_left_A = Integer.parseInt(
                        Line05.substring(Line05.lastIndexOf("<alpha>") +7,
                                         Line05.indexOf("</alpha>")).trim()
                                                     );
                System.out.println("+++++ <progress_gradient_upper_left> R = "+ ThVar.prog_grad_upper_left_R + " /"
                                                                          + " G = "+ ThVar.prog_grad_upper_left_G + " /"
                                                                          + " B = "+ ThVar.prog_grad_upper_left_B + " /"
                                                                          + " A = "+ ThVar.prog_grad_upper_left_A);
                // Line02 to Line05 are reused for each corner, which works because the previous
                // corner's four values are already stored.
                Line02 = Config[j +8]; //<red>
                Line03 = Config[j +9]; //<green>
                Line04 = Config[j +10]; //<blue>
                Line05 = Config[j +11]; //<alpha>
                ThVar.prog_grad_upper_right_R =    Integer.parseInt(
                        Line02.substring(Line02.lastIndexOf("<red>") +5,
                                         Line02.indexOf("</red>")).trim()
                                                     );
                ThVar.prog_grad_upper_right_G =    Integer.parseInt(
                        Line03.substring(Line03.lastIndexOf("<green>") +7,
                                         Line03.indexOf("</green>")).trim()
                                                     );
                ThVar.prog_grad_upper_right_B =    Integer.parseInt(
                        Line04.substring(Line04.lastIndexOf("<blue>") +6,
                                         Line04.indexOf("</blue>")).trim()
                                                     );
                ThVar.prog_grad_upper_right_A =    Integer.parseInt(
                        Line05.substring(Line05.lastIndexOf("<alpha>") +7,
                                         Line05.indexOf("</alpha>")).trim()
                                                     );
                System.out.println("+++++ <progress_gradient_upper_right> R = "+ ThVar.prog_grad_upper_right_R + " /"
                                                                           + " G = "+ ThVar.prog_grad_upper_right_G + " /"
                                                                           + " B = "+ ThVar.prog_grad_upper_right_B + " /"
                                                                           + " A = "+ ThVar.prog_grad_upper_right_A);
                // The third block goes to the lower-right fields and the fourth to lower-left, so
                // the file's block order is upper left, upper right, lower right, lower left.
                Line02 = Config[j +14]; //<red>
                Line03 = Config[j +15]; //<green>
                Line04 = Config[j +16]; //<blue>
                Line05 = Config[j +17]; //<alpha>
                ThVar.prog_grad_lower_right_R =    Integer.parseInt(
                        Line02.substring(Line02.lastIndexOf("<red>") +5,
                                         Line02.indexOf("</red>")).trim()
                                                     );
                ThVar.prog_grad_lower_right_G =    Integer.parseInt(
                        Line03.substring(Line03.lastIndexOf("<green>") +7,
                                         Line03.indexOf("</green>")).trim()
                                                     );
                ThVar.prog_grad_lower_right_B =    Integer.parseInt(
                        Line04.substring(Line04.lastIndexOf("<blue>") +6,
                                         Line04.indexOf("</blue>")).trim()
                                                     );
                ThVar.prog_grad_lower_right_A =    Integer.parseInt(
                        Line05.substring(Line05.lastIndexOf("<alpha>") +7,
                                         Line05.indexOf("</alpha>")).trim()
                                                     );
                System.out.println("+++++ <progress_gradient_lower_right> R = "+ ThVar.prog_grad_lower_right_R + " /"
                                                                          + " G = "+ ThVar.prog_grad_lower_right_G + " /"
                                                                          + " B = "+ ThVar.prog_grad_lower_right_B + " /"
                                                                          + " A = "+ ThVar.prog_grad_lower_right_A);
                // The last block ends at j+23; nothing after it is read for this tag.
                Line02 = Config[j +20]; //<red>
                Line03 = Config[j +21]; //<green>
                Line04 = Config[j +22]; //<blue>
                Line05 = Config[j +23]; //<alpha>
                ThVar.prog_grad_lower_left_R =    Integer.parseInt(
                        Line02.substring(Line02.lastIndexOf("<red>") +5,
                                         Line02.indexOf("</red>")).trim()
                                                     );
                ThVar.prog_grad_lower_left_G =    Integer.parseInt(
                        Line03.substring(Line03.lastIndexOf("<green>") +7,
                                         Line03.indexOf("</green>")).trim()
                                                     );
                ThVar.prog_grad_lower_left_B =    Integer.parseInt(
                        Line04.substring(Line04.lastIndexOf("<blue>") +6,
                                         Line04.indexOf("</blue>")).trim()
                                                     );
                ThVar.prog_grad_lower_left_A =    Integer.parseInt(
                        Line05.substring(Line05.lastIndexOf("<alpha>") +7,
                                         Line05.indexOf("</alpha>")).trim()
                                                     );
                System.out.println("+++++ <progress_gradient_lower_left> R = "+ ThVar.prog_grad_lower_left_R + " /"
                                                                          + " G = "+ ThVar.prog_grad_lower_left_G + " /"
                                                                          + " B = "+ ThVar.prog_grad_lower_left_B + " /"
                                                                          + " A = "+ ThVar.prog_grad_lower_left_A);
            }
        }
        
        
    }

    /**
     * A text read between two tags, with the &lt; &gt; &amp; that EditorGererTxt.Echapper
     * writes turned back into < > &.
     */
    static String Desechapper(String Valeur) {
        // The order matters: "&amp;" is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
        // Replacing it first would turn it into "&lt;" and then into "<", decoding two levels
        // instead of one.
        return Valeur.replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }
}
