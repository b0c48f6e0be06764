/*
 * Shows funnels as home-screen rows with a title, an icon and a click callback. setFunnels wraps
 * each Funnel in a FunnelViewModel and then calls notifyDataSetChanged, so every row is rebound.
 * Until setFunnels is first called the list is null, getItemCount returns zero, and
 * onBindViewHolder with its non-null assertion is not reached.
 */
package com.bridelor.consumers.ui.home.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bridelor.consumers.data.model.entities.Funnel
import com.bridelor.consumers.databinding.ItemHomescreenFunnelBinding
import com.bridelor.consumers.ui.viewmodels.FunnelViewModel

class FunnelsAdapter(val funnelClickedListener: (Funnel) -> Unit) :
    RecyclerView.Adapter<FunnelsAdapter.ViewHolder>() {

    var funnelsViewModels: List<FunnelViewModel>? = null


    fun setFunnels(funnels: List<Funnel>) {
        // The constructor reference builds one FunnelViewModel per Funnel in the same order, so
        // adapter positions match the input list.
        funnelsViewModels = funnels.map(::FunnelViewModel)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomescreenFunnelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(funnelsViewModels!![position])
    }

    override fun getItemCount(): Int {
        return funnelsViewModels?.size ?: 0
    }

    inner class ViewHolder(private val convertView: ItemHomescreenFunnelBinding) :
        RecyclerView.ViewHolder(convertView.root) {

        fun bind(funnelViewModel: FunnelViewModel) {
            convertView.tvTitle.text = funnelViewModel.funnel.title
            // The icon is resolved from the item view's context at bind time.
            convertView.ivIcon.setImageDrawable(funnelViewModel.icon(itemView.context))
            convertView.root.setOnClickListener {
                // The click hands back the wrapped Funnel, not its view model.
                funnelClickedListener.invoke(funnelViewModel.funnel)
            }
        }

    }
}
