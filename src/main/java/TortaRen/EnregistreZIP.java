/*
 * Packs the files of the chosen theme's theme/ folder into a theme.zip written beside that folder,
 * each stored at the archive root under its own name. zip() lists the folder and passes each entry
 * to addFileToZip, which streams one file into the shared ZipOutputStream. Errors are logged, not
 * thrown, so a file that cannot be opened is left out while the rest are still written.
 */
package TortaRen;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class EnregistreZIP {

    public static void zip() {
        try {
            /**
             * Création du fichier Zip
             */
            /**
             * Fichier source
             */
            String SourceString = AppTC.DossierChoisiFile.getAbsolutePath() + "/" + AppTC.DossierDuTheme + "/";
            /**
             * Fichier cible
             */
            String destZipString = SourceString + "theme.zip";

            // The archive sits next to theme/, not inside it, so the listing below never picks up
            // the zip being written.
            try (FileOutputStream fileWriter = new FileOutputStream(destZipString);
                 ZipOutputStream zip = new ZipOutputStream(fileWriter)) {
                File TempFile = new File(SourceString + "theme/");
                System.out.println("- TempFile = " + TempFile.getAbsolutePath());
                // list() gives plain names without recursion. It returns null if theme/ is missing
                // or not a directory, and the exception that follows is caught and logged by the
                // last catch.
                String[] TempList = TempFile.list();
                for (int i = 0; i < TempList.length; i++) {
                    if (TempList[i] != null) {
                        System.out.println("- TempList[" + i + "] = " + TempList[i]);
                        addFileToZip("", new File(SourceString + "theme/" + TempList[i]), zip);
                    }
                }
                zip.flush();
                // Closing, also after an error, writes the zip central directory. Without it the
                // archive cannot be read.
            }

        } catch (IOException ex) {
            Logger.getLogger(EnregistreZIP.class.getName()).log(Level.SEVERE, null, ex);
        } catch (Exception ex) {
            Logger.getLogger(EnregistreZIP.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private static void addFileToZip(String path, File srcFile, ZipOutputStream zip) {
        System.out.println("- SourceString  : " + srcFile.getAbsolutePath());
        System.out.println("- srcFile.getName() : " + srcFile.getName());
        try {

            byte[] buf = new byte[1024];
            // The input is opened before putNextEntry, so a directory or unreadable file throws
            // first and adds no entry. putNextEntry also closes the previous entry.
            try (FileInputStream in = new FileInputStream(srcFile)) {
                zip.putNextEntry(new ZipEntry(path + srcFile.getName()));
                int len;
                while ((len = in.read(buf)) > 0) {
                    zip.write(buf, 0, len);
                }
            }
        } catch (IOException ex) {
            Logger.getLogger(EnregistreZIP.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Accepts a name that is not empty, "-" or "--" and that contains png or xml in one of three
     * casings anywhere. "logo.PNG" and "xml_notes.txt" pass, "logo.pNg" does not.
     */
    private static boolean CheckThemeFile(File srcFile) {

        String TempName = srcFile.getName();
        if (TempName != null && !"".equals(TempName) && !"-".equals(TempName) && !"--".equals(TempName)) {
            if (TempName.contains("png")
                    || TempName.contains("Png")
                    || TempName.contains("PNG")
                    || TempName.contains("xml")
                    || TempName.contains("Xml")
                    || TempName.contains("XML")) {

                return true;
            }
        }
        return false;
    }

}
