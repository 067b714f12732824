/*
 * Holds direct references to the views of the resolution chooser dialog layout: an action button,
 * four ConstraintLayout containers, three radio buttons, several text views and two EditText
 * fields. It declares no bindable variables, so it only provides view lookup. inflate passes the
 * layout id to ViewDataBinding.inflateInternal, and RadioEditBindingImpl supplies the views for
 * the fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lanbenia.collage.R;

public abstract class RadioEditBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  /**
   * Filled from the constructor parameter firstContainer.
   */
  @NonNull
  public final ConstraintLayout customContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final MaterialRadioButton radioFirst;

  @NonNull
  public final TextView titleText;

  /**
   * Filled from the constructor parameter inputText.
   */
  @NonNull
  public final EditText height;

  @NonNull
  public final ConstraintLayout thirdContainer;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final MaterialRadioButton radioSecond;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final ConstraintLayout fourthContainer;

  @NonNull
  public final MaterialRadioButton radioThird;

  @NonNull
  public final TextView valueOne;

  @NonNull
  public final TextView valueTwo;

  @NonNull
  public final TextView valueThree;

  @NonNull
  public final TextView valueFour;

  /**
   * Filled from the constructor parameter noteText.
   */
  @NonNull
  public final EditText width;

  /**
   * The parameter order must match the casts in RadioEditBindingImpl, which pass views by bindings
   * index; swapping two arguments of the same type would still compile but would bind the wrong
   * view.
   */
  public RadioEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ConstraintLayout firstContainer, ImageView icon,
      ConstraintLayout secondContainer, MaterialRadioButton radioFirst, TextView titleText,
      EditText inputText, ConstraintLayout thirdContainer, ImageView secondIcon,
      MaterialRadioButton radioSecond, TextView labelOne, TextView labelTwo,
      ConstraintLayout fourthContainer, MaterialRadioButton radioThird, TextView valueOne,
      TextView valueTwo, TextView valueThree, TextView valueFour, EditText noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.customContainer = firstContainer;
    this.icon = icon;
    this.secondContainer = secondContainer;
    this.radioFirst = radioFirst;
    this.titleText = titleText;
    this.height = inputText;
    this.thirdContainer = thirdContainer;
    this.secondIcon = secondIcon;
    this.radioSecond = radioSecond;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.fourthContainer = fourthContainer;
    this.radioThird = radioThird;
    this.valueOne = valueOne;
    this.valueTwo = valueTwo;
    this.valueThree = valueThree;
    this.valueFour = valueFour;
    this.width = noteText;
  }

  @NonNull
  public static RadioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RadioEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_resolution_chooser; the cast requires that layout to be bound to
    // RadioEditBinding.
    return ViewDataBinding.<RadioEditBinding>inflateInternal(inflater, R.layout.dialog_resolution_chooser, root, attachToRoot, component);
  }
}
