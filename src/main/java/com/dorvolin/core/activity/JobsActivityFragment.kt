/*
 * Fragment that inflates its layout without attaching it to the container, because the fragment
 * framework attaches the returned view. Its click handler does nothing.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import common.BaseFragment
import com.dorvolin.core.R

/**
 * Inflates fragment_jobs and keeps the inflated view in rootView.
 */
class JobsActivityFragment : BaseFragment() {

    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.fragment_jobs, container, false)
        return rootView
    }

    override fun onClick(view: View) {

    }
}
