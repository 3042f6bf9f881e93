/*
 * Fragment reached through its route whose whole view is the fragment_blank layout; it keeps no
 * state and sets no listeners.
 */
package com.tallatra.skycastle.ui.test

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.tallatra.skycastle.databinding.FragmentBlankBinding
import com.tallatra.skycastle.route.ROUTE_APP_CHATTEST_PAGE
import dagger.hilt.android.AndroidEntryPoint

/**
 * IM test page (route /page/im/test): shows fragment_blank only.
 */
@Route(path = ROUTE_APP_CHATTEST_PAGE)
@AndroidEntryPoint(Fragment::class)
class BlankFragment : Hilt_BlankFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        return FragmentBlankBinding.inflate(inflater, container, false).root
    }
}
