/*
 * Builds the meta.xml and theme.xml texts from the current ThVar values and puts each into its
 * editor text area, keeping the user's caret and selection where the new text allows. String
 * values pass through Echapper so that markup characters stay element content. The numeric colour
 * parts are inserted as plain numbers, so their range depends on callers having clamped them. Both
 * methods write the shared static Texte, which afterwards holds whichever page was built last.
 */
package TortaRen;

public class EditorGererTxt {

    /**
     * Holds the text just built. Each rebuild overwrites it, so it is only meaningful right after
     * the method that filled it.
     */
    public static String Texte;

    public static void EcrireTexteEditorMetaXML() {
        // Positions are read before setText, which replaces the whole document; otherwise the old
        // caret and selection would be lost.
        int CaretPosition = Editor.TexteEditorMetaXML.getCaretPosition();
        int SelectStartPosition = Editor.TexteEditorMetaXML.getSelectionStart();
        int SelectEndPosition = Editor.TexteEditorMetaXML.getSelectionEnd();

        // Only the name, version, release date, coder and the two descriptions go here; the XML
        // description and the colours belong to theme.xml.
        Texte = "<app version=\"1.0\">" + "\n"
                + " \t <name>" + Echapper(ThVar.name) + "</name>" + "\n"
                + "\t <version>" + Echapper(ThVar.version) + "</version>" + "\n"
                + "\t <release_date>" + Echapper(ThVar.release_date) + "</release_date>" + "\n"
                + "\t <coder>" + Echapper(ThVar.coder) + "</coder>" + "\n"
                + "\t <short_description>" + Echapper(ThVar.short_description) + "</short_description>" + "\n"
                + "\t <long_description>" + Echapper(ThVar.long_description) + "</long_description>" + "\n"
                + "</app>";

        Editor.TexteEditorMetaXML.setText(Texte);

        // The caret is set first because setCaretPosition clears any selection. The saved
        // selection bounds are then applied on top of it. A shorter text keeps the caret at its
        // end.
        Editor.TexteEditorMetaXML.setCaretPosition(Math.min(CaretPosition, Texte.length()));
        // If the saved selection lies past the end of a shorter text, JTextComponent.select, which
        // these setters use, clamps it to the document length.
        Editor.TexteEditorMetaXML.setSelectionStart(SelectStartPosition);
        Editor.TexteEditorMetaXML.setSelectionEnd(SelectEndPosition);
    }

    public static void EcrireTexteEditorThemeXML() {

        int CaretPosition = Editor.TexteEditorThemeXML.getCaretPosition();
        int SelectStartPosition = Editor.TexteEditorThemeXML.getSelectionStart();
        int SelectEndPosition = Editor.TexteEditorThemeXML.getSelectionEnd();

        // The texts are escaped for XML; the numbers go in as they are. The corner blocks follow
        // the same clockwise order as the preview in Importer_Config.
        Texte = "<theme version=\"" + Echapper(ThVar.theme_version) + "\">" + "\n"
                + "\t<description>" + Echapper(ThVar.description) + "</description>" + "\n"
                + "\t<font_color>" + "\n"
                + "\t\t<red>" + ThVar.font_color_R + "</red>" + "\n"
                + "\t\t<green>" + ThVar.font_color_G + "</green>" + "\n"
                + "\t\t<blue>" + ThVar.font_color_B + "</blue>" + "\n"
                + "\t\t<alpha>" + ThVar.font_color_A + "</alpha>" + "\n"
                + "\t</font_color>" + "\n"
                + "\t<progress_gradient>" + "\n"
                + "\t\t<upper_left>" + "\n"
                + "\t\t\t<red>" + ThVar.prog_grad_upper_left_R + "</red>" + "\n"
                + "\t\t\t<green>" + ThVar.prog_grad_upper_left_G + "</green>" + "\n"
                + "\t\t\t<blue>" + ThVar.prog_grad_upper_left_B + "</blue>" + "\n"
                + "\t\t\t<alpha>" + ThVar.prog_grad_upper_left_A + "</alpha>" + "\n"
                + "\t\t</upper_left>" + "\n"
                + "\t\t<upper_right>" + "\n"
                + "\t\t\t<red>" + ThVar.prog_grad_upper_right_R + "</red>" + "\n"
                + "\t\t\t<green>" + ThVar.prog_grad_upper_right_G + "</green>" + "\n"
                + "\t\t\t<blue>" + ThVar.prog_grad_upper_right_B + "</blue>" + "\n"
                + "\t\t\t<alpha>" + ThVar.prog_grad_upper_right_A + "</alpha>" + "\n"
                + "\t\t</upper_right>" + "\n"
                + "\t\t<lower_right>" + "\n"
                + "\t\t\t<red>" + ThVar.prog_grad_lower_right_R + "</red>" + "\n"
                + "\t\t\t<green>" + ThVar.prog_grad_lower_right_G + "</green>" + "\n"
                + "\t\t\t<blue>" + ThVar.prog_grad_lower_right_B + "</blue>" + "\n"
                + "\t\t\t<alpha>" + ThVar.prog_grad_lower_right_A + "</alpha>" + "\n"
                + "\t\t</lower_right>" + "\n"
                + "\t\t<lower_left>" + "\n"
                + "\t\t\t<red>" + ThVar.prog_grad_lower_left_R + "</red>" + "\n"
                + "\t\t\t<green>" + ThVar.prog_grad_lower_left_G + "</green>" + "\n"
                + "\t\t\t<blue>" + ThVar.prog_grad_lower_left_B + "</blue>" + "\n"
                + "\t\t\t<alpha>" + ThVar.prog_grad_lower_left_A + "</alpha>" + "\n"
                + "\t\t</lower_left>" + "\n"
                + "\t</progress_gradient>" + "\n"
                + "</theme>";

        Editor.TexteEditorThemeXML.setText(Texte);

        // Restores the caret and selection the same way as for the meta.xml page.
        Editor.TexteEditorThemeXML.setCaretPosition(Math.min(CaretPosition, Texte.length()));
        Editor.TexteEditorThemeXML.setSelectionStart(SelectStartPosition);
        Editor.TexteEditorThemeXML.setSelectionEnd(SelectEndPosition);

    }

    /**
     * The text as XML element content: & < > become &amp; &lt; &gt; (ThVarInput.Desechapper
     * reads them back).
     */
    static String Echapper(String Valeur) {
        // & must be replaced first. "a<b" becomes "a&lt;b", but in the other order the & of &lt;
        // would be escaped again, giving "a&amp;lt;b". String.valueOf turns a null value into the
        // text "null".
        return String.valueOf(Valeur).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

}
