/*
 * Builds a throwaway program folder under target/essai, starts the program once, and gives the
 * tests helpers for driving its Swing windows. demarrer wipes and rebuilds the Themes, Export and
 * Fichiers folders, writes themes with theme(), launches AppTC.main, and then polls until the main
 * window is ready. It also records what the combo and the home panel held at start. The
 * event-thread helpers all go through edt, which runs code on the Swing thread and rethrows its
 * failure on the caller. Lookup helpers search component trees depth first, and the waiting
 * helpers poll the open windows until a time limit runs out.
 */
package TortaRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics2D;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program once for all the tests, in the working directory that Maven gives them
 * (target/essai), with a Themes folder of two themes and a folder without meta.xml, an Export
 * folder and the language files of the repository.
 */
class Essai {

    /**
     * Read once when the class loads, so every path below is relative to the directory the test
     * JVM started in.
     */
    static File Racine = new File(System.getProperty("user.dir"));
    static File Themes = new File(Racine, "Themes");
    static File Export = new File(Racine, "Export");
    /**
     * Filled by demarrer, and left empty if the start never completed.
     */
    static List<String> ComboAuDemarrage = new ArrayList<String>();
    static int BoitesAuDemarrage;
    static boolean ConfigCreeAuDemarrage;
    /**
     * Set only as the last step of a successful start, so after a failed start the next call
     * redoes the whole setup.
     */
    private static boolean Demarre;

    /**
     * Synchronized, and a no-op once Demarre is true, so test classes can each call it and the
     * program still starts only once per JVM.
     */
    static synchronized void demarrer() throws Exception {
        if (Demarre) {
            return;
        }
        // Guards the deletions below: they act on folders of whatever directory Racine is, so the
        // test stops unless that directory is named essai.
        assertEquals("the tests run in target/essai", "essai", Racine.getName());
        for (String Nom : new String[]{"Themes", "Export", "Fichiers"}) {
            effacer(new File(Racine, Nom).toPath());
        }
        // Fichiers is recreated empty and then receives only the five language files, so any other
        // file found there later was written by the program.
        new File(Racine, "Fichiers").mkdirs();
        Export.mkdirs();
        for (String Code : new String[]{"FR", "EN", "DE", "SP", "IT"}) {
            // The basedir system property points at the project root, where the repository keeps
            // the language files.
            Files.copy(new File(System.getProperty("basedir"), "Fichiers/lang_" + Code + ".txt").toPath(),
                    new File(Racine, "Fichiers/lang_" + Code + ".txt").toPath());
        }
        // The folder name and the display name can differ, as with ocean_dir shown as Ocean, so
        // tests can tell the two apart.
        theme("ocean_dir", "Ocean");
        theme("Sable", "Sable");
        Func.AddIcon(new File(Themes, "Sable").getPath(), "icon.png");
        // A theme folder with a theme subfolder but no meta.xml.
        new File(Themes, "vide/theme").mkdirs();

        AppTC.main(new String[0]);
        // Waits up to 30 seconds, checking every 100 ms, for the combo to hold at least one item
        // and for ImageEditor.ListeImages to be set.
        long Fin = System.currentTimeMillis() + 30000;
        while (AppView.combo == null || AppView.combo.getItemCount() == 0 || ImageEditor.ListeImages == null) {
            if (System.currentTimeMillis() > Fin) {
                fail("the main window did not start");
            }
            Thread.sleep(100);
        }
        // The component reads run on the event thread, so they do not race the window's own
        // updates.
        edt(() -> {
            for (int i = 0; i < AppView.combo.getItemCount(); i++) {
                ComboAuDemarrage.add((String) AppView.combo.getItemAt(i));
            }
            BoitesAuDemarrage = AppView.Accueil.getComponentCount();
        });
        // Fichiers was emptied above, so true means the program created Config.txt while starting.
        ConfigCreeAuDemarrage = new File(Racine, "Fichiers/Config.txt").isFile();
        Demarre = true;
    }

    /**
     * A theme as the program reads it: font colour (0,255,0,255), a gradient red on the left and
     * blue on the right, and a yellow background.
     */
    static File theme(String Dossier, String Nom) throws IOException {
        // Rewrites any files already in the folder, so a test can restore a theme it changed on
        // disk by calling this again.
        File Theme = new File(Themes, Dossier);
        new File(Theme, "theme").mkdirs();
        ecrire(new File(Theme, "meta.xml"), "<app version=\"1.0\">\n\t<name>" + Nom + "</name>\n\t<version>1.0</version>\n"
                + "\t<release_date>201001010000</release_date>\n\t<coder>Moi</coder>\n"
                + "\t<short_description>Court</short_description>\n\t<long_description>Long</long_description>\n</app>\n");
        StringBuilder Xml = new StringBuilder("<theme version=\"2.0\">\n\t<description>Essai</description>\n");
        // Builds font_color as 0,255,0; the four gradient corners are then added in the order
        // upper_left, upper_right, lower_right, lower_left.
        Xml.append(bloc("\t", "font_color", 0, 255, 0)).append("\t<progress_gradient>\n");
        Xml.append(bloc("\t\t", "upper_left", 255, 0, 0)).append(bloc("\t\t", "upper_right", 0, 0, 255));
        Xml.append(bloc("\t\t", "lower_right", 0, 0, 255)).append(bloc("\t\t", "lower_left", 255, 0, 0));
        ecrire(new File(Theme, "theme/theme.xml"), Xml.append("\t</progress_gradient>\n</theme>\n").toString());
        // The background is 640 by 480, a 4:3 size.
        BufferedImage Fond = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = Fond.createGraphics();
        g.setColor(Color.YELLOW);
        g.fillRect(0, 0, 640, 480);
        g.dispose();
        ImageIO.write(Fond, "png", new File(Theme, "theme/background.png"));
        return Theme;
    }

    /**
     * For example, bloc("\t", "font_color", 0, 255, 0) gives "\t<font_color>", then
     * "\t\t<red>0</red>" and the other channels on their own lines, then "\t</font_color>". The
     * alpha is always 255.
     */
    private static String bloc(String Retrait, String Nom, int R, int G, int B) {
        return Retrait + "<" + Nom + ">\n" + Retrait + "\t<red>" + R + "</red>\n" + Retrait + "\t<green>" + G + "</green>\n"
                + Retrait + "\t<blue>" + B + "</blue>\n" + Retrait + "\t<alpha>255</alpha>\n" + Retrait + "</" + Nom + ">\n";
    }

    static void ecrire(File Fichier, String Texte) throws IOException {
        Files.write(Fichier.toPath(), Texte.getBytes(StandardCharsets.UTF_8));
    }

    static String lire(File Fichier) throws IOException {
        return new String(Files.readAllBytes(Fichier.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Does nothing if the path does not exist. Files.walk yields each folder before its contents,
     * so the reverse sort puts children first and folders are empty by the time they are deleted.
     * Failed deletions are ignored because File.delete only returns false.
     */
    static void effacer(Path Chemin) throws IOException {
        if (Files.exists(Chemin)) {
            try (Stream<Path> Tous = Files.walk(Chemin)) {
                Tous.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
    }

    /**
     * Lists the themes again and opens the one named Nom from the combo, as a user does.
     */
    static void ouvrir(String Nom) throws Exception {
        // Both steps run in one event-thread task, so the selection is made after the list has
        // been refreshed.
        edt(() -> {
            AppTC.listerThemes();
            AppView.combo.setSelectedItem(Nom);
        });
    }

    interface Action {
        void faire() throws Exception;
    }

    /**
     * Must not be called from the event thread itself, because SwingUtilities.invokeAndWait throws
     * an Error there. A checked or runtime exception from the action is kept in a one-element
     * array, because the lambda cannot assign a local, and is rethrown on the calling thread.
     */
    static void edt(Action a) throws Exception {
        Exception[] Erreur = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                a.faire();
            } catch (Exception ex) {
                Erreur[0] = ex;
            }
        });
        if (Erreur[0] != null) {
            throw Erreur[0];
        }
    }

    static void cliquer(Component c) throws Exception {
        edt(() -> clic(c));
    }

    /**
     * A mouse click on c, on the calling thread (the event thread).
     */
    static void clic(Component c) {
        // Sends a single click with no modifiers at (5,5), relative to c. dispatchEvent delivers
        // it to c's listeners before returning.
        c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, 5, 5, 1, false));
    }

    /**
     * Types Texte into the field as the keyboard does: the field holds the text, then its key
     * listeners hear the key typed (Id KEY_TYPED) or released (KEY_RELEASED).
     */
    static void taper(JTextField Champ, String Texte, int Id) throws Exception {
        edt(() -> {
            Champ.setText(Texte);
            // A KEY_TYPED event must carry VK_UNDEFINED, or the KeyEvent constructor throws, so
            // only the released event uses VK_0.
            KeyEvent Touche = new KeyEvent(Champ, Id, System.currentTimeMillis(), 0,
                    Id == KeyEvent.KEY_TYPED ? KeyEvent.VK_UNDEFINED : KeyEvent.VK_0, '0');
            // The listeners are called directly rather than through dispatchEvent, so the field's
            // own key handling does not change the text set above.
            for (KeyListener l : Champ.getKeyListeners()) {
                if (Id == KeyEvent.KEY_TYPED) {
                    l.keyTyped(Touche);
                } else {
                    l.keyReleased(Touche);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    static <T extends Component> T composant(Container Parent, String Nom) {
        for (Component c : Parent.getComponents()) {
            if (Nom.equals(c.getName())) {
                return (T) c;
            }
            if (c instanceof Container) {
                T Trouve = composant((Container) c, Nom);
                if (Trouve != null) {
                    return Trouve;
                }
            }
        }
        return null;
    }

    /**
     * The shown window of the given class, waiting up to ten seconds for it.
     */
    static <T extends Window> T fenetre(Class<T> Classe) throws Exception {
        // Polls the open windows every 50 ms for up to 10 seconds.
        long Fin = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < Fin) {
            for (Window w : Window.getWindows()) {
                if (Classe.isInstance(w) && w.isShowing()) {
                    return Classe.cast(w);
                }
            }
            Thread.sleep(50);
        }
        // fail throws, so the return below exists only for the compiler.
        fail("no " + Classe.getSimpleName() + " shown");
        return null;
    }

    /**
     * Waits for a shown message or question and answers it; returns its text.
     */
    static String repondre(int Reponse) throws Exception {
        // Waits up to 20 seconds. The message is read on this thread before the answer is set on
        // the event thread; setting the value makes a JOptionPane dialog close. Reponse is an
        // option value such as JOptionPane.YES_OPTION.
        long Fin = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < Fin) {
            for (Window w : Window.getWindows()) {
                JOptionPane Pane = w.isShowing() ? composantDeClasse(w, JOptionPane.class) : null;
                if (Pane != null) {
                    String Texte = String.valueOf(Pane.getMessage());
                    edt(() -> Pane.setValue(Reponse));
                    return Texte;
                }
            }
            Thread.sleep(50);
        }
        fail("no message shown");
        return null;
    }

    /**
     * Checks once without waiting, so a test can assert that no dialog is open.
     */
    static boolean messageAffiche() {
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && composantDeClasse(w, JOptionPane.class) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Works like composant, but matches on the component's class instead of its name.
     */
    static <T> T composantDeClasse(Container Parent, Class<T> Classe) {
        for (Component c : Parent.getComponents()) {
            if (Classe.isInstance(c)) {
                return Classe.cast(c);
            }
            if (c instanceof Container) {
                T Trouve = composantDeClasse((Container) c, Classe);
                if (Trouve != null) {
                    return Trouve;
                }
            }
        }
        return null;
    }
}
