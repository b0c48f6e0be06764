/*
 * Shows the sign-in completion layout, which is inflated lazily the first time the binding is
 * used.
 */
package com.bridelor.consumers.ui.signin

import com.bridelor.consumers.databinding.FragmentSigninCompleteBinding
import com.bridelor.consumers.ui.BaseFragment

class SigninCompleteFragment : BaseFragment() {
    override val binding by lazy { FragmentSigninCompleteBinding.inflate(layoutInflater) }
}
