/*
 * Shows three onboarding slides in a ViewPager2 with a tab indicator and a skip button that closes
 * the activity. The adapter turns each layout id in slides into an OnboardingSlideFragment. A page
 * callback hides the skip button on the last page.
 */
package com.bridelor.consumers.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.bridelor.consumers.R
import com.bridelor.consumers.databinding.ActivityOnboardingBinding
import com.bridelor.consumers.extensions.showIf
import com.bridelor.consumers.ui.onboarding.OnboardingSlideFragment

class OnboardingActivity : BaseActivity() {
    /**
     * The lazy binding is created on first access, so BaseActivity.onCreate can already set its
     * root as the content view before this onCreate uses the pager.
     */
    override val binding: ActivityOnboardingBinding by lazy {
        ActivityOnboardingBinding.inflate(LayoutInflater.from(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adapter = OnboardingSlidePagerAdapter(supportFragmentManager, lifecycle)
        binding.pager.adapter = adapter
        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With three slides the condition is false only at position 2, the last page.
                binding.btnSkip.showIf(position != adapter.slides.size - 1)
            }
        })
        // The empty configure lambda leaves each tab with no text or icon.
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ -> }.attach()
        binding.btnSkip.setOnClickListener {
            finish()
        }
    }

    private inner class OnboardingSlidePagerAdapter(fm: FragmentManager, lifecycle: Lifecycle) :
        FragmentStateAdapter(fm, lifecycle) {

        val slides = listOf(
            R.layout.fragment_onboarding_1,
            R.layout.fragment_onboarding_2,
            R.layout.fragment_onboarding_3
        )

        override fun getItemCount(): Int = slides.size

        /**
         * Each page builds a new fragment from the layout id at that position.
         */
        override fun createFragment(position: Int): Fragment =
            OnboardingSlideFragment(slides[position])
    }
}
