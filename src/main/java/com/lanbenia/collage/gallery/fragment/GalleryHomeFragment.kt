/*
 * The gallery's home destination. Its layout holds the album list (AlbumPickerFragment, whose
 * albums open AlbumDetailsFragment through this destination's action) above the photo list
 * (MediaListFragment, with the camera tile and date headers).
 */
package com.lanbenia.collage.gallery.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.FragmentGalleryHomeBinding

class GalleryHomeFragment : Fragment() {

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        return FragmentGalleryHomeBinding.inflate(inflater, container, false).root
    }
}
