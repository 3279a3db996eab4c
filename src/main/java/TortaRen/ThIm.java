/*
 * Loads theme images and turns icons, images and text into BufferedImage or ImageIcon results for
 * Swing labels. The theme loaders look first for Name.png under
 * AppTC.DossierChoisiFile/AppTC.DossierDuTheme/theme and fall back to a classpath resource under
 * AppTC.RessourceThemeDefault. They then apply screen factors read from ThVar: Ecran for a
 * horizontal stretch, EcranLarge for the wide case. Icons become pixels by being painted into a
 * fresh premultiplied ARGB buffer, and the Redim methods resize through an AffineTransformOp with
 * bilinear filtering into a destination of the source type. Text is measured with FontMetrics,
 * drawn into a tight transparent image and composited onto a background at an aligned offset. The
 * class holds no fields, so each result depends only on its arguments and on the static ThVar and
 * AppTC values at call time.
 */
package TortaRen;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
 * Every member is static, and the methods are independent helpers called directly on the class.
 */
public class ThIm {
    
    /**
     * Loads /images/<Temp> from the classpath beside AppTC through ImageIcon, which waits for
     * loading, so the icon width and height are known. An Image that already implements
     * RenderedImage is returned as is. Otherwise it is drawn at 0,0 into a TYPE_INT_ARGB buffer of
     * the icon's size, which keeps transparency.
     */
    public static RenderedImage FromRessources (String Temp){

        URL url_image = AppTC.class.getResource("/images/"+Temp);
        ImageIcon ImageTemp = new ImageIcon(url_image);
      
        Image image = ImageTemp.getImage();
        RenderedImage rendered = null;
        
        if (image instanceof RenderedImage) {
            rendered = (RenderedImage)image;
        } else {
            final BufferedImage buffered = new BufferedImage(ImageTemp.getIconWidth(),
                                                             ImageTemp.getIconHeight(), BufferedImage.TYPE_INT_ARGB);
            final Graphics2D g = buffered.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            rendered = buffered;
        }
        return rendered;
    }

    /************ FUNCTION ImIcoResizable (resizable image redim to screen)
     * 
     * @param Name Name of the path or image
     * @return
     **********/
    public static ImageIcon ImIcoResizable (String Name){

        // A file in the chosen theme folder wins over the bundled default. The file version is
        // always stretched horizontally by ThVar.Ecran with its height kept, so a 200×50 image
        // with Ecran 1.5 becomes 300×50. The default resource is stretched by EcranLarge only when
        // Ecran equals EcranLarge, and is otherwise returned at its own size.
        try {
            ImageIcon ImageTemp = null;
            String ImageTempString = AppTC.DossierChoisiFile+"/"+AppTC.DossierDuTheme+"/theme/"+Name+".png";
            File TempFile = new File(ImageTempString);

            if (TempFile.exists()){
                BufferedImage TempBuff = ImageIO.read(TempFile);
                ImageTemp = new ImageIcon(TempBuff);
                // getScaledInstance returns a lazily scaled Image, and wrapping it in a new
                // ImageIcon loads it, so later width and height queries see the scaled size.
                ImageTemp = new ImageIcon(ImageTemp.getImage().getScaledInstance((int) (ImageTemp.getIconWidth() * ThVar.Ecran),
                        ImageTemp.getIconHeight(),Image.SCALE_AREA_AVERAGING));
            }
            else {
                URL url_image = AppTC.class.getResource(AppTC.RessourceThemeDefault+Name+".png");
                ImageTemp = new ImageIcon(url_image);

                if (ThVar.Ecran == ThVar.EcranLarge) {
                    ImageTemp = new ImageIcon(Redim169(ImageTemp));
                }
            }
            return ImageTemp;
        } catch (IOException ex) {
            // A read failure on an existing theme file is logged, and the caller gets null rather
            // than a fallback to the default resource.
            Logger.getLogger(ThVar.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    }

    /************ FUNCTION ImIcoFixe (fixe image)
     * 
     * @param Name Name of the path or image
     * @return
     **********/
    public static ImageIcon ImIcoFixe (String Name){

        // Same lookup as ImIcoResizable but with no screen factor. ImageIO reads the file only to
        // learn its pixel size, and the image shown is loaded again through the Toolkit and scaled
        // to that same width and height, so its size does not change. The bundled default is
        // returned as loaded.
        try {
            ImageIcon ImageTemp = null;
            String ImageTempString = AppTC.DossierChoisiFile+"/"+AppTC.DossierDuTheme+"/theme/"+Name+".png";
            File TempFile = new File(ImageTempString);

            if (TempFile.exists()){
                BufferedImage TempBuff = ImageIO.read(TempFile);
                ImageTemp = new ImageIcon(Toolkit.getDefaultToolkit().getImage(ImageTempString).getScaledInstance(TempBuff.getWidth(),TempBuff.getHeight(),Image.SCALE_AREA_AVERAGING));
            }
            else {
                URL url_image = AppTC.class.getResource(AppTC.RessourceThemeDefault+Name+".png");
                ImageTemp = new ImageIcon(url_image);
            }
            return ImageTemp;
        } catch (IOException ex) {
            Logger.getLogger(ThVar.class.getName()).log(Level.SEVERE, null, ex);
            return null;
        }
    } 

    /************ FUNCTION ImIcoSize (dynamic size)
     * 
     * @param Name
     * @param L
     * @param H
     * @return
     **********/
    public static ImageIcon ImIcoSize (String Name, int L, int H){

        // Both branches scale to exactly L×H with area averaging, ignoring the source aspect ratio
        // and the screen factors. No ImageIO read happens here, so there is no IOException path.
        ImageIcon ImageTemp = null;
        String ImageTempString = AppTC.DossierChoisiFile+"/"+AppTC.DossierDuTheme+"/theme/"+Name+".png";

        if (new File(ImageTempString).exists())
        {
            ImageTemp = new ImageIcon(Toolkit.getDefaultToolkit().getImage(ImageTempString).getScaledInstance(L,H,Image.SCALE_AREA_AVERAGING));
        }
        else 
        {
            URL url_image = AppTC.class.getResource(AppTC.RessourceThemeDefault+Name+".png");
            ImageTemp = new ImageIcon(new ImageIcon(url_image).getImage().getScaledInstance(L,H,Image.SCALE_AREA_AVERAGING));
        }
        return ImageTemp;
    }

    /**
     * Stretches only the width, by ThVar.EcranLarge. With a factor of 1.25, a 640×480 image
     * becomes 800×480, and the new width is truncated by the int cast. The destination reuses the
     * source type, so the source must have a predefined type, because BufferedImage rejects
     * TYPE_CUSTOM.
     */
    public static BufferedImage Redim169(BufferedImage bi){

        AffineTransform tx = new AffineTransform();
        tx.scale(ThVar.EcranLarge, 1);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * ThVar.EcranLarge), bi.getHeight(), bi.getType());
        return op.filter(bi, biNew);
    }
    
    /**
     * The icon is first painted into a premultiplied ARGB buffer of its own size, so any Icon can
     * serve as input and its transparency survives the same horizontal stretch.
     */
    public static BufferedImage Redim169(Icon icon) {
        BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        icon.paintIcon(null, bi.getGraphics(), 0,0);
        
        AffineTransform tx = new AffineTransform();
        tx.scale(ThVar.EcranLarge, 1);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * ThVar.EcranLarge), bi.getHeight(), bi.getType());
        return op.filter(bi, biNew);
    }
    
    public static ImageIcon AjouteTexteSurImageIcon(ImageIcon TempImage, String Texte, Font Typo, Color CouleurDuTexte, String HAlign, String VAlign, int X, int Y){
        
        int BackgroundImage_L;
        int BackgroundImage_H;
        BufferedImage ImageTemp;
        Graphics2D gImageTemp;
        
        // The icon is copied into a new premultiplied buffer, so the ImageIcon passed in stays
        // unchanged and a new ImageIcon is returned.
        BackgroundImage_L = TempImage.getIconWidth();
        BackgroundImage_H = TempImage.getIconHeight();
        BufferedImage BackgroundImage = new BufferedImage(TempImage.getIconWidth(), TempImage.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        TempImage.paintIcon(null, BackgroundImage.getGraphics(), 0,0);
        
        Graphics2D g2d = BackgroundImage.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        
        // This 640×480 image only supplies a Graphics for FontMetrics in the chosen font. Its
        // pixels are never used, and it is replaced once the text size is known.
        ImageTemp = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setFont(Typo);
        FontMetrics fontMetrics = gImageTemp.getFontMetrics();
        int longueur = fontMetrics.stringWidth(Texte);
        int hauteur = fontMetrics.getHeight();
        // The text image is exactly as wide as the string and as tall as the font's line height,
        // and transparent outside the glyphs. An empty string gives width 0, which the
        // BufferedImage constructor rejects with an IllegalArgumentException.
        ImageTemp = new BufferedImage(longueur, hauteur, BufferedImage.TYPE_INT_ARGB_PRE);
        gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        gImageTemp.setColor(CouleurDuTexte);
        gImageTemp.setFont(Typo);
        // Putting the baseline at height minus descent leaves room for descenders on the bottom
        // rows and for ascent plus leading above, so no glyph is clipped.
        gImageTemp.drawString(Texte, 0, hauteur - fontMetrics.getDescent()); 
        
        // X and Y are offsets added after alignment. Only all-upper or all-lower spellings match,
        // and any other value, LEFT or TOP included, uses the offset as the position. With a
        // background 400 wide and text 100 wide, CENTER and X=10 give 10 + 200 - 50 = 160. RIGHT
        // with X=0 gives 300, which ends the text on the right edge, and a positive X pushes it
        // past that edge.
        if ("CENTER".equals(HAlign) || "center".equals(HAlign))
            X = X + BackgroundImage_L/2 - longueur/2;
        else if ("RIGHT".equals(HAlign) || "right".equals(HAlign))
            X = X + BackgroundImage_L - longueur;
        if ("MIDDLE".equals(VAlign) || "middle".equals(VAlign))
            Y = Y + BackgroundImage_H/2 - hauteur/2;
        else if ("BOTTOM".equals(VAlign) || "bottom".equals(VAlign))
                    Y = Y + BackgroundImage_H - hauteur;
        // Text falling outside the background is clipped, and the result keeps the background's
        // size.
        g2d.drawImage(ImageTemp, X, Y, null);
        g2d.dispose();
        gImageTemp.dispose();
        return new ImageIcon(BackgroundImage);
    } 
    
    /**
     * Draws image2 onto image1 itself at TempX,TempY. The caller's image1 is therefore modified,
     * and its pixels are what the returned ImageIcon wraps. Parts of image2 outside image1 are
     * dropped.
     */
    public static ImageIcon SupperposerImages(BufferedImage image1, BufferedImage image2, int TempX, int TempY){
        Graphics2D g2d = image1.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        g2d.drawImage(image2, TempX, TempY, null);
        g2d.dispose();
        return new ImageIcon(image1);
    }
    
    /**
     * Uses the same measure-then-draw steps as AjouteTexteSurImageIcon, with a 1×1 image for the
     * metrics. It returns only the transparent text image sized to the string, and an empty string
     * fails for the same zero-width reason.
     */
    public static BufferedImage ImageTexte(String Texte, Font FontDuTexte, Color CouleurDuTexte){
     
        BufferedImage ImageTemp = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setFont(FontDuTexte);
        FontMetrics fontMetrics = gImageTemp.getFontMetrics();
        int longueur = fontMetrics.stringWidth(Texte);
        int hauteur = fontMetrics.getHeight();
        ImageTemp = new BufferedImage(longueur, hauteur, BufferedImage.TYPE_INT_ARGB_PRE);
        gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        gImageTemp.setColor(CouleurDuTexte);
        gImageTemp.setFont(FontDuTexte);
        gImageTemp.drawString(Texte, 0, hauteur - fontMetrics.getDescent());

        gImageTemp.dispose();

        return ImageTemp;
    }

    public static BufferedImage AjouteTexte(String Texte, Font Typo, Color CouleurDuTexte, String HAlign, String VAlign, int X, int Y, JLabel Label){
        
        int BackgroundImage_L;
        int BackgroundImage_H;
        BufferedImage ImageTemp;
        Graphics2D gImageTemp;

        // The label must already have an icon. That icon is painted into a new buffer, so the
        // label and its icon stay unchanged and the caller receives the composited copy.
        Icon LabelIcon = Label.getIcon();
        BufferedImage BackgroundImage = new BufferedImage(LabelIcon.getIconWidth(), LabelIcon.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        LabelIcon.paintIcon(null, BackgroundImage.getGraphics(), 0,0);

        Graphics2D g2d = BackgroundImage.createGraphics();
        g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);

        BackgroundImage_L = BackgroundImage.getWidth();
        BackgroundImage_H = BackgroundImage.getHeight();

        ImageTemp = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setFont(Typo);
        FontMetrics fontMetrics = gImageTemp.getFontMetrics();
        int longueur = fontMetrics.stringWidth(Texte);
        int hauteur = fontMetrics.getHeight();
        ImageTemp = new BufferedImage(longueur, hauteur, BufferedImage.TYPE_INT_ARGB_PRE);
        gImageTemp = (Graphics2D) ImageTemp.getGraphics();
        gImageTemp.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        gImageTemp.setColor(CouleurDuTexte);
        gImageTemp.setFont(Typo);
        gImageTemp.drawString(Texte, 0, hauteur - fontMetrics.getDescent());
        
        // The text image is stretched horizontally by ThVar.Ecran, and X and the text width are
        // scaled with it so alignment uses the stretched width. Y and the height are not scaled.
        ImageTemp = RedimSuivantEcran(ImageTemp);
        X = (int) (X * ThVar.Ecran);
        longueur = (int) (longueur * ThVar.Ecran);
        
        // Matching here is exact-case, and X and Y are margins. LEFT and TOP measure from the left
        // and top edges, RIGHT and BOTTOM from the right and bottom edges, and CENTER and MIDDLE
        // ignore the offset. Any other value keeps the scaled X or the raw Y as the position. With
        // Ecran 1.5, a background 800 wide, text 100 wide and RIGHT with X=10, X becomes 15 and
        // the width 150, so X = 800 - 150 - 15 = 635.
        if ("LEFT".equals(HAlign)){
            X = 0 + X;
        }
        else if ("CENTER".equals(HAlign)){
            X = BackgroundImage_L/2 - longueur/2;
        }
        else if ("RIGHT".equals(HAlign)){
            X = BackgroundImage_L - longueur - X;
        }
        
        if ("TOP".equals(VAlign)){
            Y = 0 + Y;
        }
        else if ("MIDDLE".equals(VAlign)){
            Y = BackgroundImage_H/2 - hauteur/2;
        }   
        else if ("BOTTOM".equals(VAlign)){
            Y = BackgroundImage_H - hauteur - Y;
        }
        
        g2d.drawImage(ImageTemp, X, Y, null);
        g2d.dispose();
        gImageTemp.dispose();

        return BackgroundImage;
    }

        
    /**
     * Performs the icon-to-buffer copy that the other methods repeat inline. An icon with zero
     * width or height makes the BufferedImage constructor throw.
     */
    public static BufferedImage IconToImage(Icon icon) {
        BufferedImage image = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        icon.paintIcon(null, image.getGraphics(), 0,0);
        return image;
    }
    
    /**
     * Scales both axes by one factor, so 0.5 turns 300×200 into 150×100. A factor small enough to
     * truncate a side to 0 makes the destination constructor throw.
     */
    public static BufferedImage Redim(BufferedImage bi, double scaleValue){
        AffineTransform tx = new AffineTransform();
        // objet pour redimensionner l'image résultante
        tx.scale(scaleValue, scaleValue);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        // objet pour redimensionner l'image résultante
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * scaleValue), (int) (bi.getHeight() * scaleValue), bi.getType());
        // nouvelle image redimensionnée
        return op.filter(bi, biNew);
    }
    
    //Redim Icon
    public static BufferedImage RedimIcon(ImageIcon icon, double scaleValue){

        // The icon is rendered into TYPE_INT_ARGB_PRE first, so the scaled destination has that
        // type too.
        BufferedImage bi = new BufferedImage(icon.getIconWidth(), icon.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);

        icon.paintIcon(null, bi.getGraphics(), 0,0);
        
        AffineTransform tx = new AffineTransform();
        tx.scale(scaleValue, scaleValue);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * scaleValue), (int) (bi.getHeight() * scaleValue), bi.getType());
        return op.filter(bi, biNew);
    }
        
    /**
     * Each axis has its own factor, and each size is truncated by the int cast, so factors 1.5 and
     * 0.5 turn 100×100 into 150×50.
     */
    public static BufferedImage RedimXY(BufferedImage bi, double scaleValueX, double scaleValueY){
        AffineTransform tx = new AffineTransform();
        // objet pour redimensionner l'image résultante
        tx.scale(scaleValueX, scaleValueY);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        // objet pour redimensionner l'image résultante
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * scaleValueX), (int) (bi.getHeight() * scaleValueY), bi.getType());
        // nouvelle image redimensionnée
        return op.filter(bi, biNew);
    }
    
    /**
     * Stretches the width only, by ThVar.Ecran, and keeps the height. AjouteTexte uses it on its
     * text image.
     */
    public static BufferedImage RedimSuivantEcran(BufferedImage bi){
        AffineTransform tx = new AffineTransform();
        // objet pour redimensionner l'image résultante
        tx.scale(ThVar.Ecran, 1);
        AffineTransformOp op = new AffineTransformOp(tx, AffineTransformOp.TYPE_BILINEAR);
        BufferedImage biNew = new BufferedImage((int) (bi.getWidth() * ThVar.Ecran), bi.getHeight(), bi.getType());
        // nouvelle image redimensionnée
        return op.filter(bi, biNew);
    }
    
    /**
     * Both label icons are copied into new buffers, so neither label changes. The second is drawn
     * over the copy of the first at TempX,TempY, and the result has the first icon's size. Only
     * the alpha interpolation hint is set here, whereas SupperposerImages also turns on
     * antialiasing.
     */
    public static ImageIcon SupperposerLabelIcons(JLabel TempLabel1, JLabel TempLabel2, int TempX, int TempY){
        
        Icon TempIcon1 = TempLabel1.getIcon();
        Icon TempIcon2 = TempLabel2.getIcon();
        
        BufferedImage BuffImage1 = new BufferedImage(TempIcon1.getIconWidth(), TempIcon1.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        TempIcon1.paintIcon(null, BuffImage1.getGraphics(), 0,0);
        
        BufferedImage BuffImage2 = new BufferedImage(TempIcon2.getIconWidth(), TempIcon2.getIconHeight(), BufferedImage.TYPE_INT_ARGB_PRE);
        TempIcon2.paintIcon(null, BuffImage2.getGraphics(), 0,0);
        
        Graphics2D g2d = BuffImage1.createGraphics();

        g2d.setRenderingHint(RenderingHints.KEY_ALPHA_INTERPOLATION, RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
        g2d.drawImage(BuffImage2, TempX, TempY, null);
        g2d.dispose();
        return new ImageIcon(BuffImage1);
    } 
    
    public static BufferedImage GradFourColors(int L, int H, Color colorTL, Color colorTR, Color colorBR, Color colorBL){

        // Each call prints the four corner colours to standard output before filling.
        System.out.println("-------------------------- GradFourColors --------------------------");
        System.out.println("- colorTL : r="+colorTL.getRed()+", g="+colorTL.getGreen()+", b="+colorTL.getBlue()+", a="+colorTL.getAlpha());
        System.out.println("- colorTR : r="+colorTR.getRed()+", g="+colorTR.getGreen()+", b="+colorTR.getBlue()+", a="+colorTR.getAlpha());
        System.out.println("- colorBR : r="+colorBR.getRed()+", g="+colorBR.getGreen()+", b="+colorBR.getBlue()+", a="+colorBR.getAlpha());
        System.out.println("- colorBL : r="+colorBL.getRed()+", g="+colorBL.getGreen()+", b="+colorBL.getBlue()+", a="+colorBL.getAlpha());
    
        final BufferedImage bufferedImage = new BufferedImage(L, H, BufferedImage.TYPE_INT_ARGB);
        final Graphics g = bufferedImage.getGraphics();
        

        // Each pixel is filled with its own 1×1 rectangle in the colour from colorCalcul, so the
        // cost grows with L×H. The bottom colours are passed as BL then BR. colorCalcul uses its
        // third colour at the bottom-left end and its fourth at the bottom-right end, whatever its
        // parameter names say, so the corners land as this method's parameters name them.
        for (int x = 0; x < L; x++) {
            for (int y = 0; y < H; y++) {
                g.setColor(colorCalcul (x, y, L, H, colorTL, colorTR, colorBL, colorBR));
                g.fillRect(x, y, 1, 1);
            }
        }
        g.dispose();

        return bufferedImage;
        
    }
    
    /*Function indépendant*/
    public static Color colorCalcul (int x, int y, int L, int H, Color colorTL, Color colorTR, Color colorBR, Color colorBL){

        // Blends bilinearly: first along x on the top row (colorTL to colorTR) and on the bottom
        // row (third colour to fourth), then along y between the two rows. x and y are expected in
        // 0..L and 0..H. Outside that range the weights leave 0..100 and the Color constructor can
        // throw for a channel outside 0..255. An L or H of 0 causes an integer division by zero.
        int R1 = colorTL.getRed();
        int G1 = colorTL.getGreen();
        int B1 = colorTL.getBlue();
        int A1 = colorTL.getAlpha();
        
        int R2 = colorTR.getRed();
        int G2 = colorTR.getGreen();
        int B2 = colorTR.getBlue();
        int A2 = colorTR.getAlpha();
        
        int R3 = colorBR.getRed();
        int G3 = colorBR.getGreen();
        int B3 = colorBR.getBlue();
        int A3 = colorBR.getAlpha();
        
        int R4 = colorBL.getRed();
        int G4 = colorBL.getGreen();
        int B4 = colorBL.getBlue();
        int A4 = colorBL.getAlpha();
        
        int R5;
        int G5;
        int B5;
        int A5;
        
        int R6;
        int G6;
        int B6;
        int A6;
        
        // x*100/L is integer division, so the percentage is a whole number before it becomes a
        // double. With L=200 and x=199 it is 99, so in GradFourColors the last column never fully
        // reaches the right-hand colours. Each channel result is also truncated by the int cast.
        double TempPercent1 = x*100/L;
        R5 = (int) ((R1 * (100.0-TempPercent1) + R2 * TempPercent1)/100);
        G5 = (int) ((G1 * (100.0-TempPercent1) + G2 * TempPercent1)/100);
        B5 = (int) ((B1 * (100.0-TempPercent1) + B2 * TempPercent1)/100);
        A5 = (int) ((A1 * (100.0-TempPercent1) + A2 * TempPercent1)/100);
        
        R6 = (int) ((R3 * (100.0-TempPercent1) + R4 * TempPercent1)/100);
        G6 = (int) ((G3 * (100.0-TempPercent1) + G4 * TempPercent1)/100);
        B6 = (int) ((B3 * (100.0-TempPercent1) + B4 * TempPercent1)/100);
        A6 = (int) ((A3 * (100.0-TempPercent1) + A4 * TempPercent1)/100);
        
        // The same whole-number rounding applies to y. Row 0 takes the top-row blend, and higher
        // rows move toward the bottom-row blend.
        double TempPercent2 = y*100/H;
        
        return new Color((int) ((R5 * (100.0-TempPercent2) + R6 * TempPercent2)/100),
                            (int) ((G5 * (100.0-TempPercent2) + G6 * TempPercent2)/100),
                            (int) ((B5 * (100.0-TempPercent2) + B6 * TempPercent2)/100),
                            (int) ((A5 * (100.0-TempPercent2) + A6 * TempPercent2)/100));
    }
}
