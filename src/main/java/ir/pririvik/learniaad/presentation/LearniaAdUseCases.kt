/*
 * Groups two AdRepository values, impression and conversion, into one data class.
 */
package ir.pririvik.learniaad.presentation

import unnamed.AdRepository

data class LearniaAdUseCases(
    val impressionRepository: AdRepository,
    val conversionRepository: AdRepository
)
