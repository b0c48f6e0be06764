/*
 * Shows blog articles as home-screen rows with an image, a title and a click callback. The
 * non-null articles list supplies both the item count and the bound items. Images load
 * asynchronously through Coil's shared image loader into each row's ImageView.
 */
package com.bridelor.consumers.ui.home.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.bridelor.consumers.data.model.entities.BlogArticle
import com.bridelor.consumers.databinding.ItemHomescreenBlogArticleBinding
import com.bridelor.consumers.extensions.showIf

class BlogArticlesAdapter(
    var articles: List<BlogArticle>,
    val clickListener: (BlogArticle) -> Unit,
) : RecyclerView.Adapter<BlogArticlesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomescreenBlogArticleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(articles[position])
    }

    override fun getItemCount(): Int {
        return articles.size
    }

    inner class ViewHolder(private val convertView: ItemHomescreenBlogArticleBinding) :
        RecyclerView.ViewHolder(convertView.root) {

        fun bind(article: BlogArticle) {
            // The placeholder view is passed to showIf with isGenericArticle.
            convertView.emptyView.showIf(article.isGenericArticle)
            // With an image URL, a request that targets this ImageView is queued and fills it once
            // loaded. Without one, the drawable is cleared so that a recycled row does not keep
            // the previous article's picture.
            article.image?.let { url ->
                with(convertView.ivArticleImage) {
                    val imageLoader = Coil.imageLoader(context)
                    val request = ImageRequest.Builder(context)
                        .data(url)
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            } ?: convertView.ivArticleImage.setImageDrawable(null)
            convertView.tvArticleTitle.text = article.title
            // The listener is replaced on each bind, so taps report the article now shown.
            convertView.root.setOnClickListener {
                clickListener.invoke(article)
            }
        }
    }
}
