/*
 * Declares a service interface with no endpoint methods.
 */
package com.bridelor.consumers.data.services

interface TechnicianService
