/*
 * Builds a fixed-size modal credits dialog. A narrow left column holds a clickable image and a
 * close button. A wider right panel holds the title, version, thanks text, a contact line and
 * three clickable logos over a background image. The constructor first runs initComponents, which
 * creates the components, reads icons, fonts and texts from the AboutBox resource map and places
 * each one by absolute bounds. It then replaces a few of those texts with values from
 * LangageApp.TXT and AppTC.Version. The dialog closes through the closeAboutBox action or the
 * window's close box, and each image click passes a fixed address to Func.LienInternet.
 */
package TortaRen;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ActionMap;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;

import org.jdesktop.application.Action;
import org.jdesktop.application.Application;
import org.jdesktop.application.ResourceMap;

public class AboutBox extends JDialog {

    /**
     * Order matters here: initComponents must run first because it creates closeButton, Merci and
     * VersionNumber, and the texts set below replace the ones it read from resources; Merci, for
     * example, first gets the Merci.text resource, then the translated text followed by " : ".
     */
    public AboutBox(final Frame parent) {
      super(parent);
      // Writes a blank line and a marker to standard output each time a dialog is built; the
      // dialog itself is not affected.
      System.out.println("");
      System.out.println("- initComponents() -> AboutBox ----------");
      initComponents();
      // Makes Enter press closeButton, and so run closeAboutBox, while the dialog has focus.
      getRootPane().setDefaultButton(closeButton);
      closeButton.setText(LangageApp.TXT("Fermer"));
      closeButton.setToolTipText(LangageApp.TXT("Fermer"));
      Merci.setText(LangageApp.TXT("Merci a")+" : ");
      Merci.setToolTipText(LangageApp.TXT("Merci a")+" : ");

      // Wraps the version in parentheses, so a version value of 1.2 shows as (1.2); this replaces
      // the Application.version resource text.
      VersionNumber.setText("("+AppTC.Version+")");

      
    }

    /**
     * The application framework finds this method by name through the ActionMap built in
     * initComponents, so the string closeAboutBox there must match it; dispose also releases a
     * caller blocked in setVisible(true) on this modal dialog.
     */
    @Action
    public void closeAboutBox() {
        dispose();
    }

    /**
     * JLayeredPane has no layout manager by default, so every component gets explicit pixel
     * bounds; one left without setBounds would have zero size and not show.
     */
    private void initComponents() {

        jLayeredPane3 = new JLayeredPane();
        jLayeredPane1 = new JLayeredPane();
        Lien4 = new JButton();
        closeButton = new JButton();
        Titre1 = new JLabel();
        jLayeredPane4 = new JLayeredPane();
        JLabel Title = new JLabel();
        Version = new JLabel();
        VersionNumber = new JLabel();
        Merci = new JLabel();
        MerciListe = new JTextPane();
        JLabel Grhum909 = new JLabel();
        Grhum909EmailCom = new JTextField();
        JLabel AdresseWiiInfo = new JLabel();
        JLabel AdresseSpiffyWii = new JLabel();
        LogoWiiInfo = new JButton();
        LogoSpiffyWii = new JButton();
        LogoGrhum909 = new JButton();
        BACKGROUND = new JLabel();

        // Closing from the window frame disposes the dialog just as closeAboutBox does, and being
        // modal it blocks input to the application's other windows while shown.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setIconImage(null);
        setModal(true);
        setName("aboutBox"); // NOI18N
        setResizable(false);
        // Icons, fonts, colors and texts are looked up by keys such as Lien4.icon in the resources
        // the framework associates with AboutBox.class.
        ResourceMap resourceMap = Application.getInstance(TortaRen.AppTC.class).getContext().getResourceMap(AboutBox.class);

        jLayeredPane3.setBackground(resourceMap.getColor("jLayeredPane3.background")); // NOI18N
        jLayeredPane3.setName("jLayeredPane3"); // NOI18N
        jLayeredPane3.setOpaque(true);

        jLayeredPane1.setName("jLayeredPane1"); // NOI18N

        Lien4.setIcon(resourceMap.getIcon("Lien4.icon")); // NOI18N
        Lien4.setAlignmentY(0.0F);
        Lien4.setBorderPainted(false);
        Lien4.setDefaultCapable(false);
        Lien4.setFocusPainted(false);
        Lien4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        Lien4.setName("Lien4"); // NOI18N
        Lien4.setOpaque(false);
        // Under the absolute layout the bounds set below, 135 by 170, decide the size, not this
        // preferred size of 164 by 186.
        Lien4.setPreferredSize(new Dimension(164, 186));
        Lien4.setRolloverIcon(resourceMap.getIcon("Lien4.rolloverIcon")); // NOI18N
        // Clicks arrive through a mouse listener rather than an action listener, so only a mouse
        // click follows the link; activating the button from the keyboard does not.
        Lien4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                Lien4MouseClicked(evt);
            }
        });
        Lien4.setBounds(0, 70, 135, 170);
        jLayeredPane1.add(Lien4, JLayeredPane.DEFAULT_LAYER);

        ActionMap actionMap = Application.getInstance(TortaRen.AppTC.class).getContext().getActionMap(AboutBox.class, this);
        // setAction copies the action's properties onto the button, so the icon and text must be
        // set after it or the action would overwrite them; the text set here is replaced again by
        // the constructor.
        closeButton.setAction(actionMap.get("closeAboutBox")); // NOI18N
        closeButton.setIcon(resourceMap.getIcon("closeButton.icon")); // NOI18N
        closeButton.setText(resourceMap.getString("closeButton.text")); // NOI18N
        closeButton.setAutoscrolls(true);
        closeButton.setBorder(null);
        closeButton.setBorderPainted(false);
        closeButton.setFocusPainted(false);
        closeButton.setName("closeButton"); // NOI18N
        closeButton.setOpaque(false);
        closeButton.setPreferredSize(new Dimension(69, 25));
        closeButton.setRolloverIcon(resourceMap.getIcon("closeButton.rolloverIcon")); // NOI18N
        // closeButton (y 245 to 285) lies inside the area of Titre1 (y 240 to 290); within one
        // layer the component added first is painted on top, so the button covers the title image.
        closeButton.setBounds(0, 245, 135, 40);
        jLayeredPane1.add(closeButton, JLayeredPane.DEFAULT_LAYER);

        Titre1.setFont(resourceMap.getFont("Titre1.font")); // NOI18N
        Titre1.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        Titre1.setIcon(resourceMap.getIcon("Titre1.icon")); // NOI18N
        Titre1.setName("Titre1"); // NOI18N
        Titre1.setBounds(0, 240, 135, 50);
        jLayeredPane1.add(Titre1, JLayeredPane.DEFAULT_LAYER);

        // The left column spans x 0 to 135 and the right panel starts at x 135, so the two sit
        // side by side.
        jLayeredPane1.setBounds(0, 0, 135, 340);
        jLayeredPane3.add(jLayeredPane1, JLayeredPane.DEFAULT_LAYER);

        jLayeredPane4.setName("jLayeredPane4"); // NOI18N

        // Derives a bold font three points larger than the label's default, so a plain 12-point
        // font becomes bold 15-point.
        Title.setFont(Title.getFont().deriveFont(Title.getFont().getStyle() | java.awt.Font.BOLD, Title.getFont().getSize()+3));
        Title.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Title.setText(resourceMap.getString("Application.title")); // NOI18N
        Title.setName("Title"); // NOI18N
        Title.setBounds(0, 10, 300, 25);
        jLayeredPane4.add(Title, JLayeredPane.DEFAULT_LAYER);

        Version.setFont(resourceMap.getFont("Version.font")); // NOI18N
        Version.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        Version.setText(resourceMap.getString("Version.text")); // NOI18N
        Version.setName("Version"); // NOI18N
        // Version ends at x 480 (400 + 80) and VersionNumber runs from 490 to 540, leaving a
        // 10-pixel gap inside the 550-wide panel.
        Version.setBounds(400, 0, 80, 30);
        jLayeredPane4.add(Version, JLayeredPane.DEFAULT_LAYER);

        VersionNumber.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        VersionNumber.setText(resourceMap.getString("Application.version")); // NOI18N
        VersionNumber.setName("VersionNumber"); // NOI18N
        VersionNumber.setBounds(490, 0, 50, 30);
        jLayeredPane4.add(VersionNumber, JLayeredPane.DEFAULT_LAYER);

        Merci.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        Merci.setText(resourceMap.getString("Merci.text")); // NOI18N
        Merci.setName("Merci"); // NOI18N
        Merci.setBounds(30, 110, 60, 20);
        jLayeredPane4.add(Merci, JLayeredPane.DEFAULT_LAYER);

        // A read-only, non-focusable, transparent text pane shows the thanks list over the
        // background image.
        MerciListe.setBorder(null);
        MerciListe.setEditable(false);
        MerciListe.setText(resourceMap.getString("MerciListe.text")); // NOI18N
        MerciListe.setAutoscrolls(false);
        MerciListe.setFocusable(false);
        MerciListe.setName("MerciListe"); // NOI18N
        MerciListe.setOpaque(false);
        MerciListe.setRequestFocusEnabled(false);
        MerciListe.setBounds(110, 115, 330, 30);
        jLayeredPane4.add(MerciListe, JLayeredPane.DEFAULT_LAYER);

        Grhum909.setFont(Grhum909.getFont().deriveFont(Grhum909.getFont().getStyle() | java.awt.Font.BOLD));
        Grhum909.setText(resourceMap.getString("Grhum909.text")); // NOI18N
        Grhum909.setName("Grhum909"); // NOI18N
        Grhum909.setBounds(80, 60, 100, 20);
        jLayeredPane4.add(Grhum909, JLayeredPane.DEFAULT_LAYER);

        // A text field styled as a label: no border, not editable, not focusable, and transparent.
        Grhum909EmailCom.setEditable(false);
        Grhum909EmailCom.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Grhum909EmailCom.setText(resourceMap.getString("Grhum909EmailCom.text")); // NOI18N
        Grhum909EmailCom.setBorder(null);
        Grhum909EmailCom.setFocusable(false);
        Grhum909EmailCom.setName("Grhum909EmailCom"); // NOI18N
        Grhum909EmailCom.setOpaque(false);
        Grhum909EmailCom.setBounds(190, 60, 170, 20);
        jLayeredPane4.add(Grhum909EmailCom, JLayeredPane.DEFAULT_LAYER);

        AdresseWiiInfo.setFont(resourceMap.getFont("AdresseWiiInfo.font")); // NOI18N
        AdresseWiiInfo.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        AdresseWiiInfo.setText(resourceMap.getString("AdresseWiiInfo.text")); // NOI18N
        AdresseWiiInfo.setName("AdresseWiiInfo"); // NOI18N
        AdresseWiiInfo.setBounds(40, 280, 150, 20);
        jLayeredPane4.add(AdresseWiiInfo, JLayeredPane.DEFAULT_LAYER);

        AdresseSpiffyWii.setFont(resourceMap.getFont("AdresseSpiffyWii.font")); // NOI18N
        AdresseSpiffyWii.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        AdresseSpiffyWii.setText(resourceMap.getString("Application.homepage")); // NOI18N
        AdresseSpiffyWii.setName("AdresseSpiffyWii"); // NOI18N
        AdresseSpiffyWii.setBounds(352, 280, 160, 20);
        jLayeredPane4.add(AdresseSpiffyWii, JLayeredPane.DEFAULT_LAYER);

        LogoWiiInfo.setIcon(resourceMap.getIcon("LogoWiiInfo.icon")); // NOI18N
        LogoWiiInfo.setBorderPainted(false);
        LogoWiiInfo.setDefaultCapable(false);
        LogoWiiInfo.setFocusPainted(false);
        LogoWiiInfo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        LogoWiiInfo.setName("LogoWiiInfo"); // NOI18N
        LogoWiiInfo.setOpaque(false);
        LogoWiiInfo.setRolloverIcon(resourceMap.getIcon("LogoWiiInfo.rolloverIcon")); // NOI18N
        LogoWiiInfo.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                LogoWiiInfoMouseClicked(evt);
            }
        });
        LogoWiiInfo.setBounds(40, 170, 150, 110);
        jLayeredPane4.add(LogoWiiInfo, JLayeredPane.DEFAULT_LAYER);

        LogoSpiffyWii.setIcon(resourceMap.getIcon("LogoSpiffyWii.icon")); // NOI18N
        LogoSpiffyWii.setBorderPainted(false);
        LogoSpiffyWii.setDefaultCapable(false);
        LogoSpiffyWii.setFocusPainted(false);
        LogoSpiffyWii.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        LogoSpiffyWii.setName("LogoSpiffyWii"); // NOI18N
        LogoSpiffyWii.setOpaque(false);
        LogoSpiffyWii.setRolloverEnabled(true);
        LogoSpiffyWii.setRolloverIcon(resourceMap.getIcon("LogoSpiffyWii.rolloverIcon")); // NOI18N
        LogoSpiffyWii.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                LogoSpiffyWiiMouseClicked(evt);
            }
        });
        LogoSpiffyWii.setBounds(360, 170, 150, 110);
        jLayeredPane4.add(LogoSpiffyWii, JLayeredPane.DEFAULT_LAYER);

        LogoGrhum909.setIcon(resourceMap.getIcon("LogoGrhum909.icon")); // NOI18N
        LogoGrhum909.setBorderPainted(false);
        LogoGrhum909.setDefaultCapable(false);
        LogoGrhum909.setFocusPainted(false);
        LogoGrhum909.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        LogoGrhum909.setName("LogoGrhum909"); // NOI18N
        LogoGrhum909.setOpaque(false);
        LogoGrhum909.setRolloverEnabled(true);
        LogoGrhum909.setRolloverIcon(resourceMap.getIcon("LogoGrhum909.rolloverIcon")); // NOI18N
        LogoGrhum909.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                LogoGrhum909MouseClicked(evt);
            }
        });
        LogoGrhum909.setBounds(210, 180, 120, 120);
        jLayeredPane4.add(LogoGrhum909, JLayeredPane.DEFAULT_LAYER);

        // Added last, the background sits at the bottom of DEFAULT_LAYER, so every other component
        // of this panel paints over it; adding it earlier would cover the components added after
        // it.
        BACKGROUND.setIcon(resourceMap.getIcon("BACKGROUND.icon")); // NOI18N
        BACKGROUND.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        BACKGROUND.setName("BACKGROUND"); // NOI18N
        BACKGROUND.setBounds(0, 0, 550, 340);
        jLayeredPane4.add(BACKGROUND, JLayeredPane.DEFAULT_LAYER);

        // The right panel spans x 135 to 685 and is 340 high, while the layout below holds the
        // outer pane at 682 by 339, so its last 3 columns and last row lie outside that pane.
        jLayeredPane4.setBounds(135, 0, 550, 340);
        jLayeredPane3.add(jLayeredPane4, JLayeredPane.DEFAULT_LAYER);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Minimum and maximum are both tied to the preferred size, so the outer pane stays exactly
        // 682 wide and 339 high.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane3, GroupLayout.PREFERRED_SIZE, 682, GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jLayeredPane3, GroupLayout.PREFERRED_SIZE, 339, GroupLayout.PREFERRED_SIZE)
        );

        // pack sizes the dialog to that fixed content plus its decorations, and
        // setResizable(false) keeps the user from changing it.
        pack();
    }

    /**
     * Each logo handler passes one fixed address, chosen by which button was clicked, to
     * Func.LienInternet.
     */
    private void LogoWiiInfoMouseClicked(MouseEvent evt) {
      Func.LienInternet("http://www.wii-info.fr");
    }

    private void LogoGrhum909MouseClicked(MouseEvent evt) {
       Func.LienInternet("http://themes.example/themes.php?k=&creator=1234&category=&sort=1");
    }

    private void LogoSpiffyWiiMouseClicked(MouseEvent evt) {
       Func.LienInternet("http://wii.spiffy360.com");
    }

    private void Lien4MouseClicked(MouseEvent evt) {
       Func.LienInternet("http://app.example");
    }

    /**
     * Labels such as Title and Grhum909 are locals in initComponents, so they cannot be reached
     * once it returns; only the components kept here can be.
     */
    private JLabel BACKGROUND;
    private JTextField Grhum909EmailCom;
    /**
     * These buttons, Merci and closeButton are static, so the class holds one copy: each new
     * AboutBox replaces them, and code reaching them sees the components of the most recently
     * built dialog.
     */
    public static JButton Lien4;
    public static JButton LogoGrhum909;
    public static JButton LogoSpiffyWii;
    public static JButton LogoWiiInfo;
    public static JLabel Merci;
    private JTextPane MerciListe;
    private JLabel Titre1;
    private JLabel Version;
    private JLabel VersionNumber;
    public static JButton closeButton;
    private JLayeredPane jLayeredPane1;
    private JLayeredPane jLayeredPane3;
    private JLayeredPane jLayeredPane4;

}
