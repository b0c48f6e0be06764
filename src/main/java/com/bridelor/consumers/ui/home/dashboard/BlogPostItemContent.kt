/*
 * Turns a list of blog articles into a lazy-list item renderer. Each call reads the article at the
 * given index and draws it with BlogPost, passing the click callback along.
 */
package com.bridelor.consumers.ui.home.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.bridelor.consumers.data.model.entities.BlogArticle

class BlogPostItemContent(
    private val items: List<BlogArticle>,
    private val onBlogArticleClicked: (BlogArticle) -> Unit
) : @Composable (LazyItemScope, Int)
-> Unit
{
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int)
    {
        // An index outside items throws here.
        val blogPost = items[index]
        BlogPost(blogPost, onBlogArticleClicked)
    }
}
