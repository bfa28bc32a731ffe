package option;

/** A list of options to pick one from (the avatar source: album or camera). */
public class OptionDialog {
    public interface SelectionListener {
        void onAlbumOptionSelected(String item);
    }
}
