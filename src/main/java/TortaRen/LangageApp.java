package TortaRen;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Texts of the interface in the language of AppTC.Langage, read from Fichiers/lang_<code>.txt
 * (UTF-8, one entry a line, in the layout of Config.txt: Key = "Text" ;).
 */
public class LangageApp {

    static HashMap<String, String> Textes = new HashMap<String, String>();

    /**
     * A stored value may carry the "lang_" prefix, as ConfigView shows it: "lang_DE" loads
     * lang_DE.txt like "DE". A missing file leaves every text as its key.
     */
    public static void chargerTXT() {
        System.out.println("---------- chargerTXT ----------");
        String fichier = "Fichiers/lang_" + AppTC.Langage.replace("lang_", "") + ".txt";
        Textes.clear();
        try {
            BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fichier), StandardCharsets.UTF_8));
            String ligne;
            while ((ligne = br.readLine()) != null) {
                int debut = ligne.indexOf(" = \"");
                int fin = ligne.lastIndexOf("\"");
                if (debut > 0 && fin > debut + 3) {
                    Textes.put(ligne.substring(0, debut).trim(), ligne.substring(debut + 4, fin));
                }
            }
            br.close();
        } catch (IOException ex) {
            System.out.println(ex.toString());
        }
        System.out.println("- " + fichier + " : " + Textes.size() + " textes");
    }

    /**
     * The text of the key in the loaded language, or the key itself when the file lacks it.
     */
    public static String TXT(String Cle) {
        String Texte = Textes.get(Cle);
        return Texte != null ? Texte : Cle;
    }
}
