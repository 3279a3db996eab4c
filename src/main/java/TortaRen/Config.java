/*
 * Loads and saves the settings file Fichiers/Config.txt, whose lines look like Langage = "FR" ;,
 * into AppTC's static fields. Charger writes the current AppTC values through Sauver when the file
 * is missing. It then reads the whole text into lectureConfig and pulls each key out with Parse. A
 * folder key falls back to the working directory, or its Themes or Export subfolder, when the
 * stored path is not an existing directory. Sauver writes one line per key in the same form that
 * Parse reads.
 */
package TortaRen;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Config {
  /**
   * Holds the whole file text with a newline after each line. Parse reads only this field, so
   * Charger must fill it before any Parse call.
   */
  static String lectureConfig;

    static void Charger() {
       
      try {
        
        if (!new File("Fichiers/Config.txt").exists()) {
            new File("Fichiers/Config.txt").createNewFile();
            Sauver();
        }
        
        StringBuffer buf = new StringBuffer();
        String ligne;
        try (BufferedReader configin = new BufferedReader(new FileReader("Fichiers/Config.txt"))) {
            while ((ligne = configin.readLine()) != null) {
                buf.append(ligne + '\n');
            }
        }
        lectureConfig = buf.toString();
        
        //Langage
        String TempString2 = Parse("Langage");
        // The language code is taken as parsed, with no check against known values.
        AppTC.Langage = TempString2;  
        
        //Dossier Def
        TempString2 = Parse("DossierChoisi");
        if (new File(TempString2).exists() && new File(TempString2).isDirectory()) AppTC.DossierChoisiFile = new File(TempString2);
        else { 
            AppTC.DossierChoisiFile=new File(AppTC.DossierActuelFile.getPath());
            if (new File(AppTC.DossierChoisiFile+"/Themes").exists() && new File(AppTC.DossierChoisiFile+"/Themes").isDirectory()) { AppTC.DossierChoisiFile=new File(AppTC.DossierChoisiFile+"/Themes"); }
        }
        
        //Logiciel Def
        TempString2 = Parse("LogicielChoisi");
        // Sauver writes a null Logiciel as the text null, and no such file exists, so it comes
        // back here as null.
        if (new File(TempString2).exists() && new File(TempString2).isFile()) AppTC.Logiciel = TempString2;
        else AppTC.Logiciel = null;
        
        //Dossier Exportation
        TempString2 = Parse("DossierExportationZip");
        if (new File(TempString2).exists() && new File(TempString2).isDirectory()) AppTC.DossierExportationZip = new File(TempString2);
        else { 
            AppTC.DossierExportationZip=new File(AppTC.DossierActuelFile.getPath());
            if (new File(AppTC.DossierExportationZip+"/Export").exists() && new File(AppTC.DossierExportationZip+"/Export").isDirectory()) { AppTC.DossierExportationZip=new File(AppTC.DossierExportationZip+"/Export"); }
        }
        
        //Dossier Capture
        TempString2 = Parse("DossierCapture");
        if (new File(TempString2).exists() && new File(TempString2).isDirectory()) AppTC.DossierCapture = new File(TempString2);
        else { 
            AppTC.DossierCapture=new File(AppTC.DossierActuelFile.getPath());
            if (new File(AppTC.DossierCapture+"/Export").exists() && new File(AppTC.DossierCapture+"/Export").isDirectory()) { AppTC.DossierCapture=new File(AppTC.DossierCapture+"/Export"); }
        }
        
        //MAJ on Load
        TempString2 = Parse("UpdateOnLoad");
        System.out.println("----TempString2 : "+TempString2); 
        // Boolean.valueOf gives true only for "true" in any letter case, so any other text, an
        // empty value included, leaves updates off.
        AppTC.UpdateOnLoad =  Boolean.valueOf(TempString2);
     
      } catch (IOException ex) {
          Logger.getLogger(Config.class.getName()).log(Level.SEVERE, null, ex);
      }  
    } 
    
    /**
     * Worked example: for the key Langage and text Langage = "FR" ;, the substring starts at the
     * key, the replace removes Langage = ", and the cut at the next quote leaves FR. indexOf finds
     * the first occurrence of the key anywhere in the text. An absent key gives -1, and substring
     * then throws StringIndexOutOfBoundsException, which Charger's IOException handler does not
     * catch.
     */
    static String Parse(String TempString) {
        
            String TempString2 = lectureConfig.substring(lectureConfig.indexOf(TempString), lectureConfig.length());
            TempString2 = TempString2.replace(TempString+" = \"", "");
            TempString2 = TempString2.substring(0, TempString2.indexOf("\""));
            TempString2 = TempString2.trim();
            
            return TempString2;
    }
    
    static void Sauver() {   
        try {
            PrintWriter ecrivain = new PrintWriter(new BufferedWriter(new FileWriter("Fichiers/Config.txt")));  

            ecrivain.println("Langage = \""+AppTC.Langage+"\" ;");
            ecrivain.println("DossierChoisi = \""+AppTC.DossierChoisiFile+"\" ;");
            ecrivain.println("LogicielChoisi = \""+AppTC.Logiciel+"\";");
            ecrivain.println("DossierExportationZip = \""+AppTC.DossierExportationZip+"\" ;"); 
            ecrivain.println("DossierCapture = \""+AppTC.DossierCapture+"\" ;");
            ecrivain.println("UpdateOnLoad = \""+AppTC.UpdateOnLoad+"\" ;");

            // Closing flushes the BufferedWriter; before this call the lines may sit only in the
            // buffer.
            ecrivain.close(); 
        } catch (IOException ex) {
            Logger.getLogger(Config.class.getName()).log(Level.SEVERE, null, ex);
        }
    } 
}
