/*
 * Preference option with a mutable selected flag that callers can toggle.
 */
package com.bridelor.consumers.data.model.entities

class NotificationPreferences(val id: Int, val title: String, var selected: Boolean)
