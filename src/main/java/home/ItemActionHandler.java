package home;

import android.content.Context;
import android.content.Intent;

import com.ralrenia.cache.ui.page.main.HomeMoreActivity;

/** A home module (moduleName): its "more" opens the module's own page. */
public class ItemActionHandler {
    public final String moduleName;

    public ItemActionHandler(String moduleName) {
        this.moduleName = moduleName;
    }

    /** Opens the module's page: its title, id, and the kind of pictures it shows. */
    public void openModule(Context context, String title, int moduleId, Integer picType) {
        context.startActivity(new Intent(context, HomeMoreActivity.class).putExtra("title", title).putExtra("id", moduleId)
                .putExtra("pic_type", picType == null ? 0 : picType));
    }
}
