package com.lanbenia.collage.result.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.databinding.ResultHomeBinding
import com.davemorrissey.labs.subscaleview.ImageSource
import core.module.base.smartapp.ui.fragment.ContainerFragment

/**
 * Shows the saved image, passed to the activity as a Uri under "extra_data", with the ads slot
 * below it.
 */
class ResultHomeFragment : Fragment() {
    private lateinit var binding: ResultHomeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ResultHomeBinding.inflate(inflater, container, false)
        binding.setFragment(this)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = requireActivity().intent.getParcelableExtra<Uri>("extra_data")
        if (uri != null) {
            binding.imageView.setImage(ImageSource.uri(uri))
        }
        // The child fragment manager restores the ads fragment after recreation.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(binding.container.id, ContainerFragment.newInstance())
                .commit()
        }
    }
}
