/*
 * Key function that returns null for any item it is given.
 */
package com.bridelor.consumers.ui.home.dashboard

object BlogPostsDefaultKey : (Any?) -> Any?
{
    override fun invoke(item: Any?): Any?
    {
        return null
    }
}
