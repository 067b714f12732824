/*
 * Abstract action that runs against an Android Context through perform.
 */
package app.edit;

import android.content.Context;

public abstract class ToolAction {
    public abstract void perform(Context context);
}
