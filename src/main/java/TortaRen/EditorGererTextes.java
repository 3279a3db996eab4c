/*
 * Sets the captions of the editor's page buttons, field labels and validate button in the
 * application language.
 */
package TortaRen;

public class EditorGererTextes {

    public static void Charger() {

        // The first two pages show fixed file names. The other captions come from LangageApp.TXT
        // by their French key, and the labels get a trailing " : ".
        Editor.BtnPage01.setText("meta.xml");
        Editor.BtnPage02.setText("theme.xml");
        Editor.BtnPage03.setText(LangageApp.TXT("Infos"));
        Editor.BtnPage04.setText(LangageApp.TXT("Couleurs"));
        Editor.Name_jLabel.setText(LangageApp.TXT("Titre") + " : ");
        Editor.version_jLabel.setText(LangageApp.TXT("Version") + " : ");
        Editor.release_date_jLabel.setText(LangageApp.TXT("Date") + " : ");
        Editor.coder_jLabel.setText(LangageApp.TXT("Auteur") + " : ");
        Editor.short_description_jLabel.setText(LangageApp.TXT("Courte description") + " : ");
        Editor.long_description_jLabel.setText(LangageApp.TXT("Longue description") + " : ");
        Editor.description_xml_jLabel.setText(LangageApp.TXT("Description XML") + " : ");
        Editor.BoutonValider.setText(LangageApp.TXT("Valider"));

    }

}
