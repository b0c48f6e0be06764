/*
 * Maps a list position to an item key by passing the article at that position to the wrapped
 * function.
 */
package com.bridelor.consumers.ui.home.dashboard

import com.bridelor.consumers.data.model.entities.BlogArticle

class BlogPostsKeyFunction(
    private val keyFunction: (Any) -> Any,
    private val items: List<BlogArticle>
) : (Int) -> Any
{
    override fun invoke(position: Int): Any
    {
        return keyFunction.invoke(items[position])
    }
}
