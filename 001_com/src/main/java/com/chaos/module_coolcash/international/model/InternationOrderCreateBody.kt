/*
 * Carries fourteen nullable string values as one immutable, Java-serializable value that has no
 * behaviour of its own.
 */
package com.chaos.module_coolcash.international.model

import java.io.Serializable

/**
 * No parameter has a default, so every caller must pass all fourteen, even when a value is null;
 * the generated equals, hashCode and copy cover each field.
 */
data class InternationOrderCreateBody(val account: String?,
                                      val senderName: String?,
                                      val senderIphone: String?,
                                      val payoutCountry: String?,
                                      val quotationId: String?,
                                      val beneficiaryId: String?,
                                      val serverType: String?,
                                      val address: String?,
                                      val purposeRemittanceId: String?,
                                      val otherPurposeRemittance: String?,
                                      val sourceFundId: String?,
                                      val otherSourceOfFund: String?,
                                      val inviteCode: String?,
                                      val channel: String?
) : Serializable
