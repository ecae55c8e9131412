/*
 * Carries a single non-null Boolean saying whether the account was deleted.
 */
package com.pelnodex.api.responses

class DeleteAccountResponse(
        val deleted: Boolean
)
