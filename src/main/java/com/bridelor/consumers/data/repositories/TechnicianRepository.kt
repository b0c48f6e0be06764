/*
 * Declares an empty singleton that adds nothing to BaseRepository.
 */
package com.bridelor.consumers.data.repositories

object TechnicianRepository : BaseRepository() {}
