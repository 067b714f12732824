/*
 * Shows a full-screen dialog fragment with a transparent background, a circular progress
 * indicator, a message and an optional cancel button. onCreateView inflates the binding, and
 * onViewCreated then caches the message and indicator views that setMessage and setProgress
 * update. Calls made before the view exists are silently dropped. Both showing and dismissing
 * tolerate a saved host state instead of throwing.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import app.databinding.DialogLoadingBinding;

public final class ProgressDialog extends DialogFragment {

    /**
     * The listener must be set through setListener before the view is created, because
     * onViewCreated reads isCancelable only once to decide whether the cancel button appears.
     */
    public static interface ActionListener {

        /**
         * 是否可取消
         *
         * @return
         */
        public boolean isCancelable();

        /**
         * cancel event的cancel事件
         */
        public void onCancel();

    }

    public DialogLoadingBinding binding;

    public TextView messageView;

    public CircularProgressIndicator progressIndicator;


    /**
     * @param binding
     */
    public final void setBinding(final DialogLoadingBinding binding){

        this.binding = binding;

    }

    /**
     * @return
     */
    public final DialogLoadingBinding getBinding(){

        return this.binding;

    }

    @Override
    public void dismiss(){
        // Dismissing after the host has saved its state would otherwise throw, so here the
        // dismissal is allowed to be lost.
        this.dismissAllowingStateLoss();
    }

    /**
     * 取消
     */
    public ActionListener listener;

    /**
     * 設計cancel處理
     *
     * @param listener
     */
    public final void setListener(final ActionListener listener){

        this.listener = listener;

    }

    /**
     * @param progress
     */
    public final void setProgress(final int progress){

        // The first determinate value switches the indicator out of indeterminate mode. Both steps
        // are skipped while the view has not been created yet.
        if(this.progressIndicator != null)
            this.progressIndicator.setIndeterminate(false);

        if(this.progressIndicator != null)
            this.progressIndicator.setProgress(progress);

    }

    /**
     * 更新message
     *
     * @param message
     */
    public final void setMessage(final String message){
        if(this.messageView != null) this.messageView.setText(message);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        // A dialog restored with its recreated screen has lost the work that showed it, and
        // nothing would update or close it; that work, started again, shows a dialog of its own.
        if(savedInstanceState != null) this.dismiss();

    }

    /**
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState){

        this.setBinding(DialogLoadingBinding.inflate(inflater, container, false));

        return this.getBinding().getRoot();

    }

    @Override
    public void onStart(){

        super.onStart();

        final Dialog dialog = this.getDialog();

        if(dialog != null){

            final Window window = dialog.getWindow();

            if(window != null){

                final int COVER_SCREEN = ViewGroup.LayoutParams.MATCH_PARENT;

                window.setLayout(COVER_SCREEN, COVER_SCREEN);
                // Matching the parent in both directions and clearing the window background lets
                // the inflated layout alone draw the whole screen.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

        }

    }

    /**
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        this.messageView = binding.messageText;
        this.progressIndicator = binding.progressIndicator;

        // Without a listener, or when the listener reports not cancelable, the cancel button keeps
        // its layout visibility and gets no click handler.
        if(this.listener != null && this.listener.isCancelable()){
            this.getBinding().cancelButton.setVisibility(View.VISIBLE);
            this.getBinding().cancelButton.setOnClickListener(this::onCancelClick);
        }

    }

    @Override
    public void show(final FragmentManager manager, final String tag){

        try{

            final FragmentTransaction transaction = manager.beginTransaction();

            // The transaction is committed allowing state loss, and any exception from building or
            // committing it is swallowed. So show never throws, and a failed show leaves no dialog
            // behind.
            transaction.add(this, tag);

            transaction.commitAllowingStateLoss();

        }catch(final Exception e){

        }

    }

    private final void  onCancelClick(final View v){

        // Only forwards the event; the dialog does not dismiss itself, so the listener decides
        // whether to close it.
        if(this.listener != null)
            this.listener.onCancel();

    }

}
