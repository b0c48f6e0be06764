/*
 * Maps a list position to a content type by passing the article at that position to the wrapped
 * function. The result may be null.
 */
package com.bridelor.consumers.ui.home.dashboard

import com.bridelor.consumers.data.model.entities.BlogArticle

class BlogPostsContentTypeFunction(
    private val contentTypeFunction: (Any) -> Any?,
    private val items: List<BlogArticle>
) : (Int) -> Any?
{
    override fun invoke(position: Int): Any?
    {
        return contentTypeFunction.invoke(items[position])
    }
}
