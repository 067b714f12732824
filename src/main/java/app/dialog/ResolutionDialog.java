/*
 * Lets the user pick an output size: a preset width of 1920, a preset width of 4096, or a custom
 * width and height, with preset heights derived from the base ratio set by setBaseSize.
 * _setSelected stores the chosen option in preferences under "resolution". onApplyClick reads it
 * back, builds the Size, dismisses the dialog and hands the Size to the listener. The 4096 and
 * custom options are selected only once their unlock flag is set or the callback given to
 * showRewardAd runs.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.common.core.ui.dialog.BaseDialog;
import app.common.core.util.PreferenceUtils;
import app.databinding.RadioEditBinding;

import kotlin.text.StringsKt;

/**
 *
 * 解析度dialog
 *
 */
public final class ResolutionDialog extends BaseDialog {

    public static final Companion companion = new Companion();

    public static final class Companion {
    }


    /**
     * The base ratio defaults to 1:1, so until setBaseSize is called every derived height equals
     * its width.
     */
    public float baseWidth = 1f;

    public boolean highResolutionUnlocked = false;

    public boolean customResolutionUnlocked = false;

    public RadioEditBinding binding;

    public float baseHeight = 1f;

    /**
     * 設定比率大小
     *
     * @param w
     * @param h
     */
    public final void setBaseSize(final float w, final float h){

        this.baseWidth =  w;

        this.baseHeight =  h;

    }

    /**
     * Size with the given width and a height that keeps the base ratio.
     *
     * @return
     */
    private final Size from(final int i){

        // The height scales with the base ratio and is truncated, not rounded. With a base of 16 x
        // 9, from(1920) gives 9*1920/16 = 1080; with a base of 3 x 2, from(4096) gives 2730.67,
        // which is stored as 2730.
        final float h = this.baseHeight * i / this.baseWidth;

        final int w = (int) h;

        return new Size(i, w);

    }

    /**
     * @return
     */
    public final RadioEditBinding getBinding(){

        return this.binding;

    }

    /**
     * @param b
     */
    public final void setBinding(final RadioEditBinding b){

        this.binding = b;

    }

    @Override
    public void dismiss(){
        this.dismissAllowingStateLoss();
    }

    public ResolutionCallback listener;

    public interface ResolutionCallback {

        /**
         * @param size
         */
        public void onSizeSelected(final Size size);

    }

    /**
     * 設定dialog回調
     *
     * @param l
     */
    public final void setListener(final ResolutionCallback l){

        this.listener = l;

    }

    /**
     * Marks the chosen option (1 = 1920, 2 = 4096, 3 = custom) and stores it.
     *
     * @param v
     */
    public final void _setSelected(final int v){

        // Indexes map to views crosswise: 2 marks thirdContainer and radioSecond, 1 marks
        // fourthContainer and radioThird, and 3 marks customContainer and radioFirst.
        this.getBinding().thirdContainer.setSelected(v == 2);

        this.getBinding().fourthContainer.setSelected(v == 1);

        this.getBinding().customContainer.setSelected(v == 3);

        this.getBinding().radioSecond.setChecked(v == 2);

        this.getBinding().radioThird.setChecked(v == 1);

        this.getBinding().radioFirst.setChecked(v == 3);

        // The width and height inputs are shown only for the custom option.
        this.getBinding().secondContainer.setVisibility(v == 3 ? View.VISIBLE : View.GONE);


            // The reward icons follow only the reward config flags, not whether the option has
            // already been unlocked in this dialog.
            this.getBinding().secondIcon.setVisibility(this.getRewardConfig().isRewardEnabled("ad_reward_high_resolution") ? View.VISIBLE : View.GONE);

            this.getBinding().icon.setVisibility(this.getRewardConfig().isRewardEnabled("ad_reward_custom_resolution") ? View.VISIBLE : View.GONE);



        // onApplyClick reads this stored value rather than any view state, so storing it here is
        // what makes a selection take effect.
        PreferenceUtils.putInt(this.requireContext(), "resolution", v);

    }

    /**
     * @param val
     */
    public final void onResolutionSelected(final int val){



        return;

    }

    /**
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return
     */
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        this.setBinding(RadioEditBinding.inflate(inflater, container, false));

        return this.getBinding().getRoot();

    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = this.getDialog();

        if (dialog != null) {
            final Window window = dialog.getWindow();
            if(window != null){

                final int COVER_SCREEN = ViewGroup.LayoutParams.MATCH_PARENT;

                window.setLayout(COVER_SCREEN, COVER_SCREEN);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);


        // Each preset is labelled as width x derived height, so setBaseSize must be called before
        // the view is created for the labels to show the intended ratio.
        this.getBinding().labelOne.setText(String.format("%d x %d", 4096, from(4096).getHeight()));

        this.getBinding().valueOne.setText(String.format("%d x %d", 1920, from(1920).getHeight()));


        this.getBinding().fourthContainer.setOnClickListener(this::onFullHdClick);

        this.getBinding().thirdContainer.setOnClickListener(this::onHighResClick);

        this.getBinding().customContainer.setOnClickListener(this::onCustomClick);

        this.getBinding().actionButton.setOnClickListener(this::onApplyClick);


        // Keep the other side in the base ratio while the user types into a focused field
        this.getBinding().width.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The focus check prevents a loop: setting the height text fires the height
                // watcher, but that field is not focused, so it does not write back to width. A
                // blank or non-numeric entry leaves the other field untouched.
                if(binding.width.isFocused()){
                    Integer x = StringsKt.toIntOrNull(String.valueOf(s));
                    if(x != null){
                        int W = x.intValue();
                        // For example, a base of 16 x 9 and a typed width of 1280 give a height of
                        // (int)(9*1280/16.0) = 720.
                        binding.height.setText(String.valueOf((int) (baseHeight * W / baseWidth)));
                    }
                }
            }
        });

        this.getBinding().height.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(binding.height.isFocused()){
                    Integer x = StringsKt.toIntOrNull(String.valueOf(s));
                    if(x != null){
                        int H = x.intValue();
                        // This is the inverse of the width watcher: a base of 16 x 9 and a typed
                        // height of 720 give a width of 1280, and fractions are truncated.
                        binding.width.setText(String.valueOf((int) (baseWidth * H / baseHeight)));
                    }
                }
            }
        });


        // Every new view starts on the 1920 preset and overwrites any stored choice with 1.
        this._setSelected(1);


        return;

    }

    public final void onFullHdClick(final View v){

        this._setSelected(1);

    }

    public final void onHighResClick(final View v){

        // Once the option is unlocked in this instance, later clicks select it directly without
        // another reward request. The flag is not persisted, so a new dialog starts locked.
        if(this.highResolutionUnlocked){

            this.highResolutionUnlocked = true;

            this._setSelected(2);

            this.onResolutionSelected(2);

        }
        else{

            // The selection happens only inside the callback, so if the callback never runs, the
            // previous option stays selected and stored.
            this.showRewardAd("ad_reward_high_resolution", () -> {

                this.highResolutionUnlocked = true;

                this._setSelected(2);

                this.onResolutionSelected(2);

            });

        }

    }

    public final void onCustomClick(final View v){

        if(this.customResolutionUnlocked){

            this.customResolutionUnlocked = true;

            this._setSelected(3);

            this.onResolutionSelected(3);

        }
        else{

            this.showRewardAd("ad_reward_custom_resolution", () -> {

                this.customResolutionUnlocked = true;

                this._setSelected(3);

                this.onResolutionSelected(3);

            });

        }

    }

    private final void onApplyClick(final View v){

        // Falls back to 1 when nothing has been stored yet.
        final int resolution = PreferenceUtils.getInt(this.requireContext(), "resolution", 1);

        Size size = null;

        switch (resolution) {

            case 1:

                size = from(1920);

                break;
            case 2:

                size = from(4096);

                break;
            // Covers option 3 and any other stored value. Empty, non-numeric or zero input focuses
            // that field and returns without dismissing, while negative numbers pass through.
            default:

                Integer width = StringsKt.toIntOrNull(binding.width.getText().toString());

                if(width == null || width.intValue() == 0){
                    binding.width.requestFocus();
                    return;
                }

                Integer height = StringsKt.toIntOrNull(binding.height.getText().toString());

                if(height == null || height.intValue() == 0){
                    binding.height.requestFocus();
                    return;
                }

                size = new Size(width.intValue(), height.intValue());

                break;
        }

        // The dialog is dismissed before the listener is called. Without a listener, the choice
        // stays stored but is reported to no one.
        this.dismiss();

        if(this.listener != null)
            this.listener.onSizeSelected(size);

    }

}
