/*
 * A Swing window for viewing and changing settings that live in static fields of AppTC: the
 * interface language, the update-at-startup flag, the themes folder, the image editing program,
 * the theme export folder and the capture folder. The constructor builds the components, then
 * replaces their resource texts with translations from LangageApp.TXT. The static ChargerConfig
 * copies the current AppTC values into the components. Each event handler changes one AppTC field,
 * either directly or through a Func selection method, and then refreshes its label. The language,
 * update-flag and default-program handlers also call Config.Sauver, and a language change asks the
 * user to restart.
 */
package TortaRen;

import java.awt.event.ActionEvent;

/**
 * Every component is held in a static field, so building a second ConfigView reassigns them all.
 * ChargerConfig and every handler then act on the most recently built window.
 */
public class ConfigView extends javax.swing.JFrame {
   
    /** Creates new form ConfigView */
    public ConfigView() {
        System.out.println("");
        System.out.println("- initComponents() -> ConfigView ----------");        
        // This must run before everything below. Until initComponents assigns the static component
        // fields, they are null on the first construction, or still point at the previous window's
        // components.
        initComponents();        
        // Passing the frame itself, which is not yet showing, makes Swing center the window on the
        // screen.
        setLocationRelativeTo(this);
        
        // These calls overwrite the texts that initComponents loaded from the resource map. The
        // lookup keys are French phrases, and LangageApp.TXT turns them into the current language.
        Bouton_Quitter.setText(LangageApp.TXT("Quitter"));
        Titre.setText(LangageApp.TXT("Configuration"));
        Langage.setText(LangageApp.TXT("Langage"));
        DossierThemes_Titre.setText(LangageApp.TXT("Dossier des themes"));
        DossierThemes_Dossier.setToolTipText(LangageApp.TXT("Dossier des themes"));
        
        Logicielmages_Titre.setText(LangageApp.TXT("Logiciel d edition d images"));
        Logicielmages_Dossier.setToolTipText(LangageApp.TXT("Logiciel d edition d images"));
        Logicielmages_Defaut.setText(LangageApp.TXT("par defaut"));
        // The program label starts at the translated default text. ChargerConfig replaces it only
        // when AppTC.Logiciel is non-null, so a null program keeps this text.
        Logicielmages_Texte.setText(LangageApp.TXT("par defaut"));
        
        DossierExportationZip_Titre.setText(LangageApp.TXT("Dossier d exportation des themes"));
        DossierExportationZip_Dossier.setToolTipText(LangageApp.TXT("Dossier d exportation des themes"));
        
        DossierCapture_Titre.setText(LangageApp.TXT("Dossier des captures"));
        DossierCapture_Dossier.setToolTipText(LangageApp.TXT("Dossier des captures"));
        
        
        // Any "lang_" prefix is stripped before display. For example, "lang_DE" shows as "DE",
        // while a bare "FR" as stored by the flag buttons shows unchanged.
        Langage_select.setText(AppTC.Langage.replace("lang_", ""));
                
        // A period is appended to the translated phrase because the label is used as a sentence
        // before the yes/no radio buttons.
        MAJ_Txt.setText(LangageApp.TXT("Mise a jour au demarrage")+".");
    }
    
    /**
     * Pushes the current AppTC values into the static components. The constructor does not call
     * it, so it must be called after a ConfigView has been built; before that, MAJ_Oui and the
     * labels are still null.
     */
    public static void ChargerConfig(){
        System.out.println("-------------------- ChargerConfig --------------------");
        
        // Calling setSelected from code does not fire an ActionEvent, so loading the flag does not
        // run MAJ_ActionPerformed or save the config again. Group_MAJ deselects the other button.
        if(AppTC.UpdateOnLoad){
            MAJ_Oui.setSelected(true);
        }else{
            MAJ_Non.setSelected(true);
        }
        
        
        // The three folder values are converted with toString without a null check, so they must
        // be non-null here. Logiciel alone is checked, because null stands for the default
        // program.
        DossierThemes_Texte.setText(AppTC.DossierChoisiFile.toString());
        DossierThemes_Texte.setToolTipText(AppTC.DossierChoisiFile.toString());
        // When Logiciel is null, the label keeps the translated default text set by the
        // constructor.
        if(AppTC.Logiciel != null){
            Logicielmages_Texte.setText(AppTC.Logiciel);
            Logicielmages_Texte.setToolTipText(AppTC.Logiciel);
        }
        DossierExportationZip_Texte.setText(AppTC.DossierExportationZip.toString());
        DossierExportationZip_Texte.setToolTipText(AppTC.DossierExportationZip.toString());
        DossierCapture_Texte.setText(AppTC.DossierCapture.toString());
        DossierCapture_Texte.setToolTipText(AppTC.DossierCapture.toString());        
    }
    
    /**
     * The notice is fixed in five languages rather than looked up through LangageApp.TXT, so it
     * reads the same whatever AppTC.Langage now holds. It is shown after a flag button has saved
     * the new language.
     */
    private void AfficheMessageRedemarrer(){
        Func.afficheMessage("Vous devez redémarrer l'application.\n" +
            "You must restart the application.\n" +
            "Sie müssen die Anwendung neu starten.\n" +
            "Debe reiniciar la aplicación.\n" +
            "È necessario riavviare l'applicazione.\n",
                null);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Group_MAJ is what makes MAJ_Oui and MAJ_Non mutually exclusive. The other three groups
        // are created, but no button is added to them here.
        GroupCouleurFond = new javax.swing.ButtonGroup();
        GroupCouleurTexte = new javax.swing.ButtonGroup();
        Group_MAJ = new javax.swing.ButtonGroup();
        Group_AfficherFichierThem = new javax.swing.ButtonGroup();
        jLayeredPane1 = new javax.swing.JLayeredPane();
        jLabel2 = new javax.swing.JLabel();
        Bouton_Quitter = new javax.swing.JButton();
        FondBouton = new javax.swing.JLabel();
        Tab_1_Layer = new javax.swing.JLayeredPane();
        Langage = new javax.swing.JLabel();
        buttonLangageEN = new javax.swing.JButton();
        buttonLangageSP = new javax.swing.JButton();
        buttonLangageDE = new javax.swing.JButton();
        buttonLangageIT = new javax.swing.JButton();
        Langage_select = new javax.swing.JLabel();
        buttonLangageFR = new javax.swing.JButton();
        MAJ_Txt = new javax.swing.JLabel();
        MAJ_Oui = new javax.swing.JRadioButton();
        MAJ_Non = new javax.swing.JRadioButton();
        Titre = new javax.swing.JLabel();
        DossierThemes_Titre = new javax.swing.JLabel();
        DossierThemes1 = new javax.swing.JLabel();
        DossierThemes_Texte = new javax.swing.JLabel();
        DossierThemes_Dossier = new javax.swing.JButton();
        Logicielmages_Dossier = new javax.swing.JButton();
        Logicielmages_Titre = new javax.swing.JLabel();
        Logicielmages_Texte = new javax.swing.JLabel();
        Logicielmages_Defaut = new javax.swing.JButton();
        Logicielmages = new javax.swing.JLabel();
        DossierExportationZip_Titre = new javax.swing.JLabel();
        DossierThemes4 = new javax.swing.JLabel();
        DossierExportationZip_Texte = new javax.swing.JLabel();
        DossierExportationZip_Dossier = new javax.swing.JButton();
        DossierCapture_Dossier = new javax.swing.JButton();
        DossierCapture_Titre = new javax.swing.JLabel();
        DossierThemes6 = new javax.swing.JLabel();
        DossierCapture_Texte = new javax.swing.JLabel();
        BACKGROUND = new javax.swing.JLabel();

        // Closing the window only disposes this frame, which is the same effect as the Quitter
        // button.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Icons, fonts, colors and initial texts are read from resources keyed
        // "ComponentName.property", such as "Bouton_Quitter.icon". Several of these texts are
        // replaced by translations in the constructor.
        org.jdesktop.application.ResourceMap resourceMap = org.jdesktop.application.Application.getInstance(TortaRen.AppTC.class).getContext().getResourceMap(ConfigView.class);
        setBackground(resourceMap.getColor("Form.background")); // NOI18N
        // These bounds are superseded by pack at the end. The AbsoluteLayout preferred size comes
        // from the widest constraint: 135 + 610 = 745 wide and 490 tall, plus the frame insets.
        setBounds(new java.awt.Rectangle(0, 0, 700, 550));
        setName("Form"); // NOI18N
        // The frame cannot be resized, because every child is placed at fixed pixel coordinates
        // and nothing would reflow.
        setResizable(false);
        // AbsoluteLayout positions the two layered panes by the x, y, width and height given in
        // their AbsoluteConstraints.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLayeredPane1.setBackground(resourceMap.getColor("jLayeredPane1.background")); // NOI18N
        jLayeredPane1.setAlignmentX(0.0F);
        jLayeredPane1.setAlignmentY(0.0F);
        jLayeredPane1.setCursor(new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR));
        jLayeredPane1.setName("jLayeredPane1"); // NOI18N
        jLayeredPane1.setOpaque(true);

        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setIcon(resourceMap.getIcon("jLabel2.icon")); // NOI18N
        jLabel2.setText(resourceMap.getString("jLabel2.text")); // NOI18N
        jLabel2.setName("jLabel2"); // NOI18N
        // A JLayeredPane has no layout manager, so each child needs explicit setBounds or it would
        // be zero-sized and invisible.
        jLabel2.setBounds(0, 120, 135, 140);
        jLayeredPane1.add(jLabel2, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Bouton_Quitter.setIcon(resourceMap.getIcon("Bouton_Quitter.icon")); // NOI18N
        Bouton_Quitter.setText(resourceMap.getString("Bouton_Quitter.text")); // NOI18N
        Bouton_Quitter.setBorderPainted(false);
        Bouton_Quitter.setFocusPainted(false);
        Bouton_Quitter.setName("Bouton_Quitter"); // NOI18N
        Bouton_Quitter.setOpaque(false);
        Bouton_Quitter.setPreferredSize(new java.awt.Dimension(69, 25));
        Bouton_Quitter.setRolloverIcon(resourceMap.getIcon("Bouton_Quitter.rolloverIcon")); // NOI18N
        // Only a mouse click (press and release without moving) triggers the handler. Keyboard
        // activation of the button fires no mouseClicked event.
        Bouton_Quitter.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Bouton_QuitterMouseClicked(evt);
            }
        });
        // The button at y 265..305 sits over FondBouton at y 260..310. Both are in DEFAULT_LAYER,
        // and within one layer the component added earlier is painted on top, so the button stays
        // visible above its background.
        Bouton_Quitter.setBounds(0, 265, 135, 40);
        jLayeredPane1.add(Bouton_Quitter, javax.swing.JLayeredPane.DEFAULT_LAYER);

        FondBouton.setBackground(resourceMap.getColor("FondBouton.background")); // NOI18N
        FondBouton.setFont(resourceMap.getFont("FondBouton.font")); // NOI18N
        FondBouton.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        FondBouton.setIcon(resourceMap.getIcon("FondBouton.icon")); // NOI18N
        FondBouton.setText(resourceMap.getString("FondBouton.text")); // NOI18N
        FondBouton.setName("FondBouton"); // NOI18N
        FondBouton.setBounds(0, 260, 135, 50);
        jLayeredPane1.add(FondBouton, javax.swing.JLayeredPane.DEFAULT_LAYER);

        // The left strip is 135 pixels wide and 490 tall. The settings pane starts right after it
        // at x 135.
        getContentPane().add(jLayeredPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 135, 490));

        Tab_1_Layer.setName("Tab_1_Layer"); // NOI18N

        Langage.setFont(resourceMap.getFont("Langage.font")); // NOI18N
        Langage.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        Langage.setText(resourceMap.getString("Langage.text")); // NOI18N
        Langage.setName("Langage"); // NOI18N
        Langage.setBounds(50, 70, 70, 20);
        // The "Langage" caption is right-aligned to end at x 120, just left of Langage_select at x
        // 130, so the two read as one line.
        Tab_1_Layer.add(Langage, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonLangageEN.setIcon(resourceMap.getIcon("buttonLangageEN.icon")); // NOI18N
        buttonLangageEN.setToolTipText(resourceMap.getString("buttonLangageEN.toolTipText")); // NOI18N
        buttonLangageEN.setBorderPainted(false);
        buttonLangageEN.setContentAreaFilled(false);
        buttonLangageEN.setFocusPainted(false);
        buttonLangageEN.setName("buttonLangageEN"); // NOI18N
        buttonLangageEN.setPreferredSize(new java.awt.Dimension(50, 25));
        buttonLangageEN.setRolloverIcon(resourceMap.getIcon("buttonLangageEN.rolloverIcon")); // NOI18N
        // Each flag button uses mouseClicked, so each language change happens only on a real mouse
        // click.
        buttonLangageEN.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonLangageENMouseClicked(evt);
            }
        });
        // The flag buttons run left to right on row y 60: FR at 190, EN at 260, DE at 330, SP at
        // 395 and IT at 465.
        buttonLangageEN.setBounds(260, 60, 50, 50);
        Tab_1_Layer.add(buttonLangageEN, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonLangageSP.setIcon(resourceMap.getIcon("buttonLangageSP.icon")); // NOI18N
        buttonLangageSP.setToolTipText(resourceMap.getString("buttonLangageSP.toolTipText")); // NOI18N
        buttonLangageSP.setBorderPainted(false);
        buttonLangageSP.setContentAreaFilled(false);
        buttonLangageSP.setFocusPainted(false);
        buttonLangageSP.setName("buttonLangageSP"); // NOI18N
        buttonLangageSP.setPreferredSize(new java.awt.Dimension(50, 25));
        buttonLangageSP.setRolloverIcon(resourceMap.getIcon("buttonLangageSP.rolloverIcon")); // NOI18N
        buttonLangageSP.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonLangageSPMouseClicked(evt);
            }
        });
        buttonLangageSP.setBounds(395, 60, 60, 50);
        Tab_1_Layer.add(buttonLangageSP, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonLangageDE.setIcon(resourceMap.getIcon("buttonLangageDE.icon")); // NOI18N
        buttonLangageDE.setToolTipText(resourceMap.getString("buttonLangageDE.toolTipText")); // NOI18N
        buttonLangageDE.setBorderPainted(false);
        buttonLangageDE.setContentAreaFilled(false);
        buttonLangageDE.setFocusPainted(false);
        buttonLangageDE.setName("buttonLangageDE"); // NOI18N
        buttonLangageDE.setPreferredSize(new java.awt.Dimension(50, 25));
        buttonLangageDE.setRolloverIcon(resourceMap.getIcon("buttonLangageDE.rolloverIcon")); // NOI18N
        buttonLangageDE.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonLangageDEMouseClicked(evt);
            }
        });
        buttonLangageDE.setBounds(330, 60, 50, 50);
        Tab_1_Layer.add(buttonLangageDE, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonLangageIT.setIcon(resourceMap.getIcon("buttonLangageIT.icon")); // NOI18N
        buttonLangageIT.setToolTipText(resourceMap.getString("buttonLangageIT.toolTipText")); // NOI18N
        buttonLangageIT.setBorderPainted(false);
        buttonLangageIT.setContentAreaFilled(false);
        buttonLangageIT.setFocusPainted(false);
        buttonLangageIT.setName("buttonLangageIT"); // NOI18N
        buttonLangageIT.setPreferredSize(new java.awt.Dimension(50, 25));
        buttonLangageIT.setRolloverIcon(resourceMap.getIcon("buttonLangageIT.rolloverIcon")); // NOI18N
        buttonLangageIT.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonLangageITMouseClicked(evt);
            }
        });
        buttonLangageIT.setBounds(465, 60, 60, 50);
        Tab_1_Layer.add(buttonLangageIT, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Langage_select.setFont(resourceMap.getFont("Langage_select.font")); // NOI18N
        Langage_select.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        Langage_select.setText(resourceMap.getString("Langage_select.text")); // NOI18N
        Langage_select.setName("Langage_select"); // NOI18N
        // This 30-pixel-wide label fits short codes such as "FR". A longer value would be clipped
        // by the fixed bounds.
        Langage_select.setBounds(130, 70, 30, 20);
        Tab_1_Layer.add(Langage_select, javax.swing.JLayeredPane.DEFAULT_LAYER);

        buttonLangageFR.setIcon(resourceMap.getIcon("buttonLangageFR.icon")); // NOI18N
        buttonLangageFR.setToolTipText(resourceMap.getString("buttonLangageFR.toolTipText")); // NOI18N
        buttonLangageFR.setBorderPainted(false);
        buttonLangageFR.setContentAreaFilled(false);
        buttonLangageFR.setFocusPainted(false);
        buttonLangageFR.setName("buttonLangageFR"); // NOI18N
        buttonLangageFR.setPreferredSize(new java.awt.Dimension(50, 25));
        buttonLangageFR.setRolloverIcon(resourceMap.getIcon("buttonLangageFR.rolloverIcon")); // NOI18N
        buttonLangageFR.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                buttonLangageFRMouseClicked(evt);
            }
        });
        buttonLangageFR.setBounds(190, 60, 50, 50);
        Tab_1_Layer.add(buttonLangageFR, javax.swing.JLayeredPane.DEFAULT_LAYER);

        MAJ_Txt.setFont(resourceMap.getFont("MAJ_Txt.font")); // NOI18N
        MAJ_Txt.setText(resourceMap.getString("MAJ_Txt.text")); // NOI18N
        MAJ_Txt.setFocusable(false);
        MAJ_Txt.setName("MAJ_Txt"); // NOI18N
        MAJ_Txt.setBounds(80, 125, 180, 20);
        Tab_1_Layer.add(MAJ_Txt, javax.swing.JLayeredPane.DEFAULT_LAYER);

        // Adding the radio button to Group_MAJ means that selecting it clears MAJ_Non, and the
        // reverse.
        Group_MAJ.add(MAJ_Oui);
        MAJ_Oui.setText(resourceMap.getString("MAJ_Oui.text")); // NOI18N
        MAJ_Oui.setFocusPainted(false);
        MAJ_Oui.setFocusable(false);
        MAJ_Oui.setName("MAJ_Oui"); // NOI18N
        MAJ_Oui.setOpaque(false);
        // Both radio buttons share MAJ_ActionPerformed, which decides from their selection states
        // which one was chosen.
        MAJ_Oui.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MAJ_ActionPerformed(evt);
            }
        });
        MAJ_Oui.setBounds(100, 150, 50, 30);
        Tab_1_Layer.add(MAJ_Oui, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Group_MAJ.add(MAJ_Non);
        // "Non" is preselected so the group always has one selected button. ChargerConfig later
        // replaces this with AppTC.UpdateOnLoad.
        MAJ_Non.setSelected(true);
        MAJ_Non.setText(resourceMap.getString("MAJ_Non.text")); // NOI18N
        MAJ_Non.setFocusPainted(false);
        MAJ_Non.setFocusable(false);
        MAJ_Non.setName("MAJ_Non"); // NOI18N
        MAJ_Non.setOpaque(false);
        MAJ_Non.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MAJ_ActionPerformed(evt);
            }
        });
        MAJ_Non.setBounds(170, 150, 50, 30);
        Tab_1_Layer.add(MAJ_Non, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Titre.setFont(resourceMap.getFont("Titre.font")); // NOI18N
        Titre.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Titre.setText(resourceMap.getString("Titre.text")); // NOI18N
        Titre.setName("Titre"); // NOI18N
        Titre.setBounds(10, 10, 230, 25);
        Tab_1_Layer.add(Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes_Titre.setFont(resourceMap.getFont("DossierThemes_Titre.font")); // NOI18N
        DossierThemes_Titre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        DossierThemes_Titre.setText(resourceMap.getString("DossierThemes_Titre.text")); // NOI18N
        DossierThemes_Titre.setName("DossierThemes_Titre"); // NOI18N
        DossierThemes_Titre.setBounds(80, 195, 220, 20);
        Tab_1_Layer.add(DossierThemes_Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        DossierThemes1.setText(resourceMap.getString("DossierThemes1.text")); // NOI18N
        DossierThemes1.setName("DossierThemes1"); // NOI18N
        DossierThemes1.setBounds(90, 220, 20, 30);
        Tab_1_Layer.add(DossierThemes1, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes_Texte.setText(resourceMap.getString("DossierThemes_Texte.text")); // NOI18N
        DossierThemes_Texte.setName("DossierThemes_Texte"); // NOI18N
        // The folder path label is 440 pixels wide. Long paths may be cut off, which is why the
        // loaders also set the full path as the tooltip.
        DossierThemes_Texte.setBounds(110, 220, 440, 30);
        Tab_1_Layer.add(DossierThemes_Texte, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes_Dossier.setIcon(resourceMap.getIcon("DossierThemes_Dossier.icon")); // NOI18N
        DossierThemes_Dossier.setText(resourceMap.getString("DossierThemes_Dossier.text")); // NOI18N
        DossierThemes_Dossier.setToolTipText(resourceMap.getString("DossierThemes_Dossier.toolTipText")); // NOI18N
        DossierThemes_Dossier.setBorderPainted(false);
        DossierThemes_Dossier.setContentAreaFilled(false);
        DossierThemes_Dossier.setFocusPainted(false);
        DossierThemes_Dossier.setName("DossierThemes_Dossier"); // NOI18N
        DossierThemes_Dossier.setPreferredSize(new java.awt.Dimension(50, 25));
        DossierThemes_Dossier.setRolloverIcon(resourceMap.getIcon("DossierThemes_Dossier.rolloverIcon")); // NOI18N
        DossierThemes_Dossier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DossierThemes_DossierActionPerformed(evt);
            }
        });
        DossierThemes_Dossier.setBounds(40, 210, 40, 40);
        Tab_1_Layer.add(DossierThemes_Dossier, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Logicielmages_Dossier.setIcon(resourceMap.getIcon("Logicielmages_Dossier.icon")); // NOI18N
        Logicielmages_Dossier.setText(resourceMap.getString("Logicielmages_Dossier.text")); // NOI18N
        Logicielmages_Dossier.setToolTipText(resourceMap.getString("Logicielmages_Dossier.toolTipText")); // NOI18N
        Logicielmages_Dossier.setBorderPainted(false);
        Logicielmages_Dossier.setContentAreaFilled(false);
        Logicielmages_Dossier.setFocusPainted(false);
        Logicielmages_Dossier.setName("Logicielmages_Dossier"); // NOI18N
        Logicielmages_Dossier.setRolloverIcon(resourceMap.getIcon("Logicielmages_Dossier.rolloverIcon")); // NOI18N
        // Choosing the image program is wired to mouseClicked. The ActionListener registered next
        // calls a handler with an empty body.
        Logicielmages_Dossier.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Logicielmages_DossierMouseClicked(evt);
            }
        });
        Logicielmages_Dossier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                Logicielmages_DossierActionPerformed(evt);
            }
        });
        Logicielmages_Dossier.setBounds(40, 280, 40, 40);
        Tab_1_Layer.add(Logicielmages_Dossier, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Logicielmages_Titre.setFont(resourceMap.getFont("Logicielmages_Titre.font")); // NOI18N
        Logicielmages_Titre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        Logicielmages_Titre.setText(resourceMap.getString("Logicielmages_Titre.text")); // NOI18N
        Logicielmages_Titre.setName("Logicielmages_Titre"); // NOI18N
        Logicielmages_Titre.setBounds(80, 265, 220, 20);
        Tab_1_Layer.add(Logicielmages_Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Logicielmages_Texte.setText(resourceMap.getString("Logicielmages_Texte.text")); // NOI18N
        Logicielmages_Texte.setName("Logicielmages_Texte"); // NOI18N
        Logicielmages_Texte.setBounds(110, 290, 320, 30);
        Tab_1_Layer.add(Logicielmages_Texte, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Logicielmages_Defaut.setIcon(resourceMap.getIcon("Logicielmages_Defaut.icon")); // NOI18N
        Logicielmages_Defaut.setText(resourceMap.getString("Logicielmages_Defaut.text")); // NOI18N
        // The border, content area and focus are all switched off, so the button shows only its
        // icon and right-aligned text next to the program label.
        Logicielmages_Defaut.setBorder(null);
        Logicielmages_Defaut.setBorderPainted(false);
        Logicielmages_Defaut.setContentAreaFilled(false);
        Logicielmages_Defaut.setDefaultCapable(false);
        Logicielmages_Defaut.setFocusPainted(false);
        Logicielmages_Defaut.setFocusable(false);
        Logicielmages_Defaut.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        Logicielmages_Defaut.setName("Logicielmages_Defaut"); // NOI18N
        Logicielmages_Defaut.setRolloverEnabled(true);
        Logicielmages_Defaut.setRolloverIcon(resourceMap.getIcon("Logicielmages_Defaut.rolloverIcon")); // NOI18N
        Logicielmages_Defaut.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                Logicielmages_DefautMouseClicked(evt);
            }
        });
        // The "default" button sits at x 430, directly after the 320-pixel program label that
        // begins at x 110.
        Logicielmages_Defaut.setBounds(430, 290, 110, 30);
        Tab_1_Layer.add(Logicielmages_Defaut, javax.swing.JLayeredPane.DEFAULT_LAYER);

        Logicielmages.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        Logicielmages.setText(resourceMap.getString("Logicielmages.text")); // NOI18N
        Logicielmages.setName("Logicielmages"); // NOI18N
        Logicielmages.setBounds(90, 290, 20, 30);
        Tab_1_Layer.add(Logicielmages, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierExportationZip_Titre.setFont(resourceMap.getFont("DossierExportationZip_Titre.font")); // NOI18N
        DossierExportationZip_Titre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        DossierExportationZip_Titre.setText(resourceMap.getString("DossierExportationZip_Titre.text")); // NOI18N
        DossierExportationZip_Titre.setName("DossierExportationZip_Titre"); // NOI18N
        DossierExportationZip_Titre.setBounds(80, 335, 220, 20);
        Tab_1_Layer.add(DossierExportationZip_Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        DossierThemes4.setText(resourceMap.getString("DossierThemes4.text")); // NOI18N
        DossierThemes4.setName("DossierThemes4"); // NOI18N
        DossierThemes4.setBounds(90, 360, 20, 30);
        Tab_1_Layer.add(DossierThemes4, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierExportationZip_Texte.setText(resourceMap.getString("DossierExportationZip_Texte.text")); // NOI18N
        DossierExportationZip_Texte.setName("DossierExportationZip_Texte"); // NOI18N
        DossierExportationZip_Texte.setBounds(110, 360, 440, 30);
        Tab_1_Layer.add(DossierExportationZip_Texte, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierExportationZip_Dossier.setIcon(resourceMap.getIcon("DossierExportationZip_Dossier.icon")); // NOI18N
        DossierExportationZip_Dossier.setToolTipText(resourceMap.getString("DossierExportationZip_Dossier.toolTipText")); // NOI18N
        DossierExportationZip_Dossier.setBorderPainted(false);
        DossierExportationZip_Dossier.setContentAreaFilled(false);
        DossierExportationZip_Dossier.setFocusPainted(false);
        DossierExportationZip_Dossier.setName("DossierExportationZip_Dossier"); // NOI18N
        DossierExportationZip_Dossier.setPreferredSize(new java.awt.Dimension(50, 25));
        DossierExportationZip_Dossier.setRolloverIcon(resourceMap.getIcon("DossierExportationZip_Dossier.rolloverIcon")); // NOI18N
        DossierExportationZip_Dossier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DossierExportationZip_DossierActionPerformed(evt);
            }
        });
        DossierExportationZip_Dossier.setBounds(40, 350, 40, 40);
        Tab_1_Layer.add(DossierExportationZip_Dossier, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierCapture_Dossier.setIcon(resourceMap.getIcon("DossierCapture_Dossier.icon")); // NOI18N
        DossierCapture_Dossier.setToolTipText(resourceMap.getString("DossierCapture_Dossier.toolTipText")); // NOI18N
        DossierCapture_Dossier.setBorderPainted(false);
        DossierCapture_Dossier.setContentAreaFilled(false);
        DossierCapture_Dossier.setFocusPainted(false);
        DossierCapture_Dossier.setName("DossierCapture_Dossier"); // NOI18N
        DossierCapture_Dossier.setPreferredSize(new java.awt.Dimension(50, 25));
        DossierCapture_Dossier.setRolloverIcon(resourceMap.getIcon("DossierCapture_Dossier.rolloverIcon")); // NOI18N
        DossierCapture_Dossier.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                DossierCapture_DossierActionPerformed(evt);
            }
        });
        // Each row pairs a 40-pixel folder button at x 40 with a title 15 pixels above and a path
        // label at x 110. The rows sit at y 210, 280, 350 and 420.
        DossierCapture_Dossier.setBounds(40, 420, 40, 40);
        Tab_1_Layer.add(DossierCapture_Dossier, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierCapture_Titre.setFont(resourceMap.getFont("DossierCapture_Titre.font")); // NOI18N
        DossierCapture_Titre.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        DossierCapture_Titre.setText(resourceMap.getString("DossierCapture_Titre.text")); // NOI18N
        DossierCapture_Titre.setName("DossierCapture_Titre"); // NOI18N
        DossierCapture_Titre.setBounds(80, 405, 220, 20);
        Tab_1_Layer.add(DossierCapture_Titre, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierThemes6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        DossierThemes6.setText(resourceMap.getString("DossierThemes6.text")); // NOI18N
        DossierThemes6.setName("DossierThemes6"); // NOI18N
        DossierThemes6.setBounds(90, 430, 20, 30);
        Tab_1_Layer.add(DossierThemes6, javax.swing.JLayeredPane.DEFAULT_LAYER);

        DossierCapture_Texte.setFont(resourceMap.getFont("DossierCapture_Texte.font")); // NOI18N
        DossierCapture_Texte.setText(resourceMap.getString("DossierCapture_Texte.text")); // NOI18N
        DossierCapture_Texte.setName("DossierCapture_Texte"); // NOI18N
        DossierCapture_Texte.setBounds(110, 430, 440, 30);
        Tab_1_Layer.add(DossierCapture_Texte, javax.swing.JLayeredPane.DEFAULT_LAYER);

        BACKGROUND.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        BACKGROUND.setIcon(resourceMap.getIcon("BACKGROUND.icon")); // NOI18N
        BACKGROUND.setText(resourceMap.getString("BACKGROUND.text")); // NOI18N
        BACKGROUND.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        BACKGROUND.setName("BACKGROUND"); // NOI18N
        // BACKGROUND is added last, so within DEFAULT_LAYER it is painted beneath every other
        // component of the pane. It covers the whole 610 by 490 area.
        BACKGROUND.setBounds(0, 0, 610, 490);
        Tab_1_Layer.add(BACKGROUND, javax.swing.JLayeredPane.DEFAULT_LAYER);

        getContentPane().add(Tab_1_Layer, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 0, 610, 490));

        // pack sizes the frame to the preferred content size (745 by 490) and replaces the 700 by
        // 550 bounds set earlier.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void Bouton_QuitterMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Bouton_QuitterMouseClicked
        // The frame is disposed, but the static component fields still refer to its components
        // until another ConfigView is built.
        dispose();
    }//GEN-LAST:event_Bouton_QuitterMouseClicked

    private void DossierThemes_DossierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DossierThemes_DossierActionPerformed
        // The label is re-read from AppTC.DossierChoisiFile after the call, so it shows whatever
        // value that call left there. No Config.Sauver call is made in this handler itself.
        Func.selectionneDossierDesThemes();
        DossierThemes_Texte.setText(AppTC.DossierChoisiFile.toString());
        DossierThemes_Texte.setToolTipText(AppTC.DossierChoisiFile.toString());
    }//GEN-LAST:event_DossierThemes_DossierActionPerformed

    private void Logicielmages_DossierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_Logicielmages_DossierActionPerformed
        
        
    }//GEN-LAST:event_Logicielmages_DossierActionPerformed

    private void Logicielmages_DossierMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Logicielmages_DossierMouseClicked
        Func.selectionneLogicielmages();        
    }//GEN-LAST:event_Logicielmages_DossierMouseClicked

    private void Logicielmages_DefautMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_Logicielmages_DefautMouseClicked
        // Returning to the default means showing the translated default text and setting Logiciel
        // to null. That is the same null state ChargerConfig treats as the default program.
        Logicielmages_Texte.setText(LangageApp.TXT("par defaut"));
        // This is cleared before saving, so Config.Sauver writes out the null program.
        AppTC.Logiciel = null;
        // sauvegarde des config dans le fichier
        Config.Sauver();
    }//GEN-LAST:event_Logicielmages_DefautMouseClicked

    private void buttonLangageFRMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonLangageFRMouseClicked
        
        // The assignment expression stores "FR" in AppTC.Langage and passes the same string to
        // setText. The code is stored without the "lang_" prefix that the constructor strips.
        Langage_select.setText(AppTC.Langage = "FR");
        // sauvegarde des config dans le fichier
        Config.Sauver();
        
        // The notice comes after the save, so the new language is already persisted when the user
        // reads that a restart is needed.
        AfficheMessageRedemarrer();                
    }//GEN-LAST:event_buttonLangageFRMouseClicked

    private void buttonLangageENMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonLangageENMouseClicked
        
        // This follows the same steps as the French button with the code "EN": assign, display,
        // save, then ask for a restart.
        Langage_select.setText(AppTC.Langage = "EN");
        Langage_select.setText(AppTC.Langage);
        // sauvegarde des config dans le fichier
        Config.Sauver();
        
        AfficheMessageRedemarrer();
    }//GEN-LAST:event_buttonLangageENMouseClicked

    private void buttonLangageDEMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonLangageDEMouseClicked
        
        // The code "DE" is stored and shown, then saved before the restart notice.
        Langage_select.setText(AppTC.Langage = "DE");
        // sauvegarde des config dans le fichier
        Config.Sauver();
        
        AfficheMessageRedemarrer();        
    }//GEN-LAST:event_buttonLangageDEMouseClicked

    private void buttonLangageSPMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonLangageSPMouseClicked
        
        // This button uses the code "SP" and follows the same assign, save and notice steps as the
        // other flags.
        Langage_select.setText(AppTC.Langage = "SP");
        // sauvegarde des config dans le fichier
        Config.Sauver();

        AfficheMessageRedemarrer();        
    }//GEN-LAST:event_buttonLangageSPMouseClicked

    private void DossierExportationZip_DossierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DossierExportationZip_DossierActionPerformed
        // As with the themes folder, both the text and the tooltip of the label are refreshed from
        // AppTC.DossierExportationZip after the Func call.
        Func.selectionneDossierExportationZip();
        DossierExportationZip_Texte.setText(AppTC.DossierExportationZip.toString());
        DossierExportationZip_Texte.setToolTipText(AppTC.DossierExportationZip.toString());
        
    }//GEN-LAST:event_DossierExportationZip_DossierActionPerformed

    private void buttonLangageITMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_buttonLangageITMouseClicked
        
        // The code "IT" is stored and shown, then saved and followed by the restart notice.
        Langage_select.setText(AppTC.Langage = "IT");
        // sauvegarde des config dans le fichier
        Config.Sauver();

        AfficheMessageRedemarrer();        
    }//GEN-LAST:event_buttonLangageITMouseClicked

    private void MAJ_ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_MAJ_ActionPerformed
        // This runs after Swing has updated the group, so the selection states already reflect the
        // click. If neither button were selected, the else-if would leave UpdateOnLoad unchanged.
        if(MAJ_Oui.isSelected()){ AppTC.UpdateOnLoad = true; }
        else if(MAJ_Non.isSelected()){ AppTC.UpdateOnLoad = false; }
        
        // Clicking the already selected button still fires an ActionEvent, so this saves on every
        // click, even when the value did not change.
        Config.Sauver();
        
    }//GEN-LAST:event_MAJ_ActionPerformed

    private void DossierCapture_DossierActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_DossierCapture_DossierActionPerformed
        // The capture folder row is refreshed from AppTC.DossierCapture after the Func call, for
        // both the text and the tooltip.
        Func.selectionneDossierCapture();
        DossierCapture_Texte.setText(AppTC.DossierCapture.toString());
        DossierCapture_Texte.setToolTipText(AppTC.DossierCapture.toString());
        
        
        
        
    }//GEN-LAST:event_DossierCapture_DossierActionPerformed

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // The window is built on the event dispatch thread, as Swing requires. main does not call
        // ChargerConfig, so the components show only the resource and constructor values.
        java.awt.EventQueue.invokeLater(new Runnable() {
            public void run() {
                new ConfigView().setVisible(true);
            }
        });
    }

    public void actionPerformed(ActionEvent e) {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    public static javax.swing.JLabel BACKGROUND;
    /**
     * These component fields are static and are reassigned by each construction. Static methods
     * such as ChargerConfig reach them without a ConfigView reference.
     */
    public static javax.swing.JButton Bouton_Quitter;
    public static javax.swing.JButton DossierCapture_Dossier;
    public static javax.swing.JLabel DossierCapture_Texte;
    public static javax.swing.JLabel DossierCapture_Titre;
    public static javax.swing.JButton DossierExportationZip_Dossier;
    public static javax.swing.JLabel DossierExportationZip_Texte;
    public static javax.swing.JLabel DossierExportationZip_Titre;
    public static javax.swing.JLabel DossierThemes1;
    public static javax.swing.JLabel DossierThemes4;
    public static javax.swing.JLabel DossierThemes6;
    public static javax.swing.JButton DossierThemes_Dossier;
    public static javax.swing.JLabel DossierThemes_Texte;
    public static javax.swing.JLabel DossierThemes_Titre;
    public static javax.swing.JLabel FondBouton;
    public static javax.swing.ButtonGroup GroupCouleurFond;
    public static javax.swing.ButtonGroup GroupCouleurTexte;
    /**
     * Unlike the component fields, these two ButtonGroup fields are per-instance and
     * package-private. Each window builds its own Group_MAJ for its radio buttons.
     */
    javax.swing.ButtonGroup Group_AfficherFichierThem;
    javax.swing.ButtonGroup Group_MAJ;
    public static javax.swing.JLabel Langage;
    public static javax.swing.JLabel Langage_select;
    public static javax.swing.JLabel Logicielmages;
    public static javax.swing.JButton Logicielmages_Defaut;
    public static javax.swing.JButton Logicielmages_Dossier;
    public static javax.swing.JLabel Logicielmages_Texte;
    public static javax.swing.JLabel Logicielmages_Titre;
    public static javax.swing.JRadioButton MAJ_Non;
    public static javax.swing.JRadioButton MAJ_Oui;
    public static javax.swing.JLabel MAJ_Txt;
    public static javax.swing.JLayeredPane Tab_1_Layer;
    public static javax.swing.JLabel Titre;
    public static javax.swing.JButton buttonLangageDE;
    public static javax.swing.JButton buttonLangageEN;
    public static javax.swing.JButton buttonLangageFR;
    public static javax.swing.JButton buttonLangageIT;
    public static javax.swing.JButton buttonLangageSP;
    public static javax.swing.JLabel jLabel2;
    public static javax.swing.JLayeredPane jLayeredPane1;
    // End of variables declaration//GEN-END:variables
}
