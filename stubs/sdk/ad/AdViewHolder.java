// Stand-in for the maker's ad SDK (ad services are not rebuilt): the list row of a native ad, in the
// app's list_item_native layout. No ad is ever delivered, so bind shows nothing.
package sdk.ad;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.collage.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public AdViewHolder(View itemView) {
        super(itemView);
    }

    public static AdViewHolder from(ViewGroup parent) {
        return new AdViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.list_item_native, parent, false).getRoot());
    }

    public void bind(NativeAd ad) {
    }
}
