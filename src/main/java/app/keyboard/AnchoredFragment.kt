/*
 * Base fragment that clears its view cache when its view is destroyed. It can re-pin a
 * ConstraintLayout child, rootView, either beneath anchorView or at the parent top. Both views
 * must be assigned before either helper runs.
 */
package app.keyboard

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

open class AnchoredFragment : Fragment() {
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    lateinit var rootView: View
    lateinit var anchorView: View

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    open fun clearViews() {
        viewCache.clear()
    }

    /** Helper to attach fragment root below anchor */
    fun attachRootBelowAnchor() {
        val params = rootView.layoutParams as ConstraintLayout.LayoutParams
        params.topToBottom = anchorView.id
        // Unsetting topToTop keeps the two top constraints from competing.
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        rootView.requestLayout()
    }

    /** Helper to attach fragment root to parent top */
    fun attachRootToParentTop() {
        val params = rootView.layoutParams as ConstraintLayout.LayoutParams
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        rootView.requestLayout()
    }
}
