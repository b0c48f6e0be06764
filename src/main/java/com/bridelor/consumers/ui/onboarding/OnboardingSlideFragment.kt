package com.bridelor.consumers.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import com.bridelor.consumers.R
import com.bridelor.consumers.ui.BaseFragment

/**
 * The layout resource is read only in onCreateView; the same value is kept in contentViewId, which
 * reads it from the arguments, so a fragment restored through the no-argument constructor keeps it.
 */
class OnboardingSlideFragment(@LayoutRes val layoutId: Int = 0) : BaseFragment() {

    init {
        arguments = bundleOf("layoutId" to layoutId)
    }

    val contentViewId get() = requireArguments().getInt("layoutId")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(contentViewId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The action button is optional. Layouts without R.id.actionButton get no listener; where
        // it exists, tapping it finishes the host activity.
        view.findViewById<View?>(R.id.actionButton)?.setOnClickListener {
            activity?.finish()
        }
    }
}
