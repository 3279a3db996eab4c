/*
 * Rebuilds the home panel's theme boxes from the name and folder lists that AppTC.listerThemes
 * fills. ThemesBoxes clears AppView.Accueil, builds one BoxTheme per real theme entry through
 * createBoxTheme, then refreshes the panel. Each box gets an icon from Box_Preview, passed through
 * ThIm.RedimIcon with a factor of 1.0, and the absolute path of the themes folder.
 */
package TortaRen;

import java.awt.Image;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class BoxThemeGerer {

    static void ThemesBoxes(String [] listeThem, String [] listeDossierThem) {
        
        AppView.Accueil.removeAll();
        
        // Both arrays are read at the same index, so listeDossierThem must be at least as long as
        // listeThem. Index 0 holds the header entry, which the test below skips.
        for(int i=0; i<listeThem.length; i++) {
            // The constant-first equals calls return false on null instead of throwing, so a null
            // entry reaches the null test and is skipped.
            if(!"--------- CREATOR ---------".equals(listeThem[i]) && !"".equals(listeThem[i]) && listeThem[i]!=null) {
                createBoxTheme(listeThem[i], listeDossierThem[i]);
            }
        }
        
        // Children were removed and added after the panel was laid out, so revalidate and repaint
        // make Swing lay out and draw the new boxes.
        AppView.Accueil.revalidate();
        AppView.Accueil.repaint();
    }
    
    static void createBoxTheme(String Name, String FolderName) {
        
        System.out.println("----------   createBoxTheme   ---------");
        
        ImageIcon ImageBox = Box_Preview(FolderName);
        
        // This is the folder holding all themes, not the theme's own folder, which BoxTheme
        // receives separately as FolderName.
        String Source = AppTC.DossierChoisiFile.getAbsolutePath();
        ImageBox = new ImageIcon( ThIm.RedimIcon(ImageBox, 1.0) );
        
        BoxTheme uneBox = new BoxTheme(Source, Name, FolderName, ImageBox);
        uneBox.setVisible(true);
        AppView.Accueil.add(uneBox);
        
        
        System.out.println("-----------------------------------");
       
    }
    
    /**
     * Uses the theme's own icon.png when present, otherwise the bundled placeholder, which also
     * stands for an icon.png that cannot be read as an image. ImageIO is used only for the width
     * and height, so the scaled image keeps the file's own size.
     */
    public static ImageIcon Box_Preview(String NomDuDossier) { 
        
        try {
            String ImageTempString = AppTC.DossierChoisiFile+"/"+NomDuDossier+"/icon.png";  
            File TempFile = new File(ImageTempString); 

            if(TempFile.exists()) { 
                
                System.out.println("--  TempFileSource = "+ImageTempString);
                System.out.println("--  TempFile.exists()  --");
                
                BufferedImage TempBuff = ImageIO.read(TempFile);  
                if (TempBuff == null) return new ImageIcon(AppTC.class.getResource("/images/theme_preview.png"));
                return new ImageIcon(Toolkit.getDefaultToolkit().getImage(ImageTempString).getScaledInstance(TempBuff.getWidth(),TempBuff.getHeight(), Image.SCALE_AREA_AVERAGING));
          
            } else {
                
                System.out.println("--  TempFileSource = "+ImageTempString);
                System.out.println("--  TempFile.NOexists()  --");
                
                URL url_image = AppTC.class.getResource("/images/theme_preview.png");  
                return new ImageIcon(url_image);  
            
            }
            
        } catch (IOException ex) {
            // Reached when ImageIO.read fails on an existing icon.png, so the box still gets the
            // placeholder.
            Logger.getLogger(ThVar.class.getName()).log(Level.SEVERE, null, ex);
            return new ImageIcon(AppTC.class.getResource("/images/theme_preview.png"));
        }   
    }     
    
}
