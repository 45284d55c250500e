/*
 * Receives the two delete choices from DeleteHouseDialog, each with the selected house.
 */
package com.pelreren.client3.user.house

import com.pelreren.client3.user.model.GetUserHousesResult

interface OnDeleteHouseListener {
    fun deleteHouse(data: GetUserHousesResult.UserHousesResult)

    fun deleteOrderAndHouse(data: GetUserHousesResult.UserHousesResult)
}
