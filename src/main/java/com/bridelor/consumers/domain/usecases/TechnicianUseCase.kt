/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.bridelor.consumers.domain.usecases

class TechnicianUseCase
