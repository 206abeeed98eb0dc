/*
 * One order-track step: its label, its time text, and a status code of 0, 1 or 2 (future, doing,
 * finished).
 */
package com.chaos.superapp.home.dialog

data class OrderTrackBean(var keyName: String="",
                          var valueTime: String="",
                          var status: Int=0
                          ) {
    companion object{
        var FUTURE = 0
        var DOING = 1
        var FINISHED = 2
    }

}
