/*
 * Event carrying one address; omitting it builds a new default AddressBean.
 */
package com.chaos.superapp.home.events

import com.chaos.superapp.home.model.AddressBean

data class DeleteAddressEvent(var address:AddressBean = AddressBean())
