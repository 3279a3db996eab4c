package TortaRen;

import java.awt.Desktop;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Exports the theme folder AppTC.DossierDuTheme as "<name>.zip", named after AppTC.Choix, holding
 * theme.zip and meta.xml, saves a screenshot as "<name>.png", then opens the export folder.
 */
public class ExporterZIP {
	
    public static void zip(){
        try {
            // Creation fichier .zip
            String ExportName = AppTC.Choix;
            String destZipString   = AppTC.DossierExportationZip.getAbsolutePath()+"//"+ExportName+".zip";
            try (FileOutputStream fileWriter    = new FileOutputStream(destZipString);
                 ZipOutputStream  zip           = new ZipOutputStream(fileWriter)) {

                // Ajout dossier concerné
                String SourceString = AppTC.DossierChoisiFile.getAbsolutePath()+"/"+AppTC.DossierDuTheme+"/";

                EnregistreZIP.zip(); // regenere le theme.zip avant l'export

                // ajoute theme.zip & meta.xml
                File TempFile = new File(SourceString +"theme.zip");
                // An empty path puts each entry at the archive root, for example "theme.zip".
                if (TempFile.exists()) AddToZip("" ,TempFile , zip);
                TempFile = new File(SourceString +"meta.xml");
                if (TempFile.exists()) AddToZip("" ,TempFile , zip);

                // Closing, also after an error, finishes the archive before the screenshot, so a
                // failed capture still leaves a complete zip.
                zip.flush();
            }

            //  Capture image & sauvegarde en png ----------------------------
            ImageIO.write(Func.Capture(), "png", new File(AppTC.DossierExportationZip +"/"+ ExportName+".png"));

            // Ouvre le repertoire de sauvegarde ZIP
             Desktop.getDesktop().open(new File(AppTC.DossierExportationZip +"/"));

        } catch (IOException ex) {
            Logger.getLogger(ExporterZIP.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(ExporterZIP.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
	
    // //////////////////////////////////////////
    // Package the files or directories to the compressed file
    // /////////////////////////////////////////////
    
private static void AddToZip(String path, File srcFile ,ZipOutputStream zip) {
    System.out.println("- SourceString  : " + srcFile.getAbsolutePath());
    System.out.println("- srcFile.getName() : " + srcFile.getName());

      if (srcFile.isDirectory()) {// Check the file is file or directory
            String TempList[] = srcFile.list();
            for (int i = 0; i < TempList.length; i++) {
            // A folder "theme" holding "bg.png", reached with path "", gives the entry
            // "theme/bg.png".
            AddToZip(path + srcFile.getName() +"/", new File(srcFile.getAbsolutePath() + "/" + TempList[i]), zip);
                  
            }
      }
      
      if (CheckThemeFile(srcFile)) // Controle theme file
    addFileToZip(path, srcFile, zip);
}
	
   // write file content to ZipOutputStream
   private static void addFileToZip(String path, File srcFile,ZipOutputStream zip) {

       try {
            byte[] buf = new byte[1024];
            try (FileInputStream in = new FileInputStream(srcFile)) {
                zip.putNextEntry(new ZipEntry(path+ srcFile.getName()));

                int len;
                while ((len = in.read(buf)) > 0){
                     zip.write(buf, 0, len);
                }
            }

        } catch (IOException ex) {
            Logger.getLogger(ExporterZIP.class.getName()).log(Level.SEVERE, null, ex);
        }

   }

   //-------------------------------------------------------------
   // Controle si contient png ou xml ou zip    
   //-------------------------------------------------------------

    private static boolean CheckThemeFile(File srcFile) {

        String TempName  = srcFile.getName();
        
        if(TempName != null
                && !"".equals(TempName)
                && !"-".equals(TempName)
                && !"--".equals(TempName)
                && (TempName.contains("png")
                || TempName.contains("Png")
                || TempName.contains("PNG")
                || TempName.contains("xml")
                || TempName.contains("Xml")
                || TempName.contains("XML")
                || TempName.contains("zip")
                || TempName.contains("Zip")
                || TempName.contains("ZIP"))
                )
            {
                return true; 
                }

        return false;
    }	
}
