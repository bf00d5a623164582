/*
 * Shows a searchable ingredient list on a keyboard page. Typed or submitted queries go to the view
 * model's filter, and its filtered list is pushed back into the adapter. Picking a row selects
 * that ingredient, and each new conversion re-marks the selected row and collapses the search. The
 * page root sits at the parent top while the soft keyboard is open and below the ingredient anchor
 * when it is closed.
 */
package app.keyboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.IngredientsAdapter
import app.conversion.Ingredient
import billing.BillingManager
import com.drabelio.app.R
import com.drabelio.app.convert.util.KeyboardEventListener

class IngredientsFragment : KeyboardPageFragment() {

    /**
     * The overridden clearViews empties this map rather than the inherited viewCache.
     */
    val keyboardViewCache: MutableMap<Int, View> = LinkedHashMap()
    private lateinit var titleTextView: TextView
    private lateinit var searchView: SearchView
    private lateinit var recyclerView: RecyclerView

    /**
     * Returns true so the close listener replaces SearchView's default clear-and-dismiss handling
     * with this reset.
     */
    private fun resetSearchView(): Boolean {
        titleTextView.visibility = View.VISIBLE
        searchView.clearFocus()
        // False avoids a submit, but a changed text still reaches onQueryTextChange, which reruns
        // the filter with an empty query.
        searchView.setQuery("", false)
        searchView.isFocusable = false
        searchView.onActionViewCollapsed()
        return true
    }

    private fun hideTitle() {
        // INVISIBLE keeps the title's space, so the header does not reflow while search is
        // expanded.
        titleTextView.visibility = View.INVISIBLE
    }


    private fun onIngredientSelected(ingredient: Ingredient) {
        converterViewModel.selectIngredient(ingredient)
    }

    override fun clearViews() {
        keyboardViewCache.clear()
    }

    override fun onResume() {
        super.onResume()
        val activity = activity as AppCompatActivity
        // A new listener is created on every resume. After re-anchoring, it scrolls the selected
        // row to the top with a zero offset.
        KeyboardEventListener(activity) { isOpen ->
            if (isOpen) {
                attachRootToParentTop()
            } else {
                attachRootBelowAnchor()
            }
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val adapter = recyclerView.adapter as IngredientsAdapter
            layoutManager.scrollToPositionWithOffset(adapter.selectedPosition, 0)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Root and anchor are looked up in the host activity's layout, not in this fragment's
        // view.
        rootView = requireActivity().findViewById<View>(R.id.keyboard_fragment)
        anchorView = requireActivity().findViewById<View>(R.id.item_ingredient)
        titleTextView = view.findViewById<TextView>(R.id.tv_title)

        val currentConversion = converterViewModel.conversion.value
        val ingredient = currentConversion?.ingredient

        val ingredientsAdapter = IngredientsAdapter(
            ingredient,
            this::onIngredientSelected
        )

        // RecyclerView
        recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ingredientsAdapter
        }

        // SearchView
        searchView = view.findViewById<SearchView>(R.id.search_view)
        searchView.setOnSearchClickListener { hideTitle() }
        searchView.setOnCloseListener { resetSearchView() }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                converterViewModel.filterIngredients(query)
                // Returning false leaves SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                converterViewModel.filterIngredients(newText)
                return false
            }
        })

        // Observe data changes
        converterViewModel.filteredIngredients.observe(viewLifecycleOwner) { items ->
            ingredientsAdapter.updateIngredients(items)
        }
        converterViewModel.conversion.observe(viewLifecycleOwner) { conversion ->
            ingredientsAdapter.selectIngredient(conversion.ingredient)
            // Each conversion value, including the current one delivered on first observe, also
            // resets the search.
            resetSearchView()
        }

        BillingManager.INSTANCE.premiumUnlockedLiveData.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and any change rebinds every row.
            ingredientsAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
