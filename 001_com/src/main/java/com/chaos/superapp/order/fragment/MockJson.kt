/*
 * Supplies one fixed order-detail JSON text through a mutable property of a Kotlin singleton
 * object. Every reader shares that one instance, so assigning the property changes what all later
 * reads return. The text has four top-level sections: orderDetailForUser, discountInfo, orderInfo
 * and merchantStoreDetail. The same orderNo recurs in orderDetailForUser, its orderEventList and
 * orderInfo, and createTime and orderTimeStamp carry the same digits as a number and as a string.
 * Nothing here parses or checks the text, so it is only as valid as the literal itself.
 */
package com.chaos.superapp.order.fragment

/**
 * Mock order detail response, including refund info, for local testing.
 */
object MockJson {
	/**
	 * The triple-quoted raw string keeps its line breaks and indentation as written, since no
	 * trimIndent or trimMargin is applied; JSON ignores that whitespace. In the USD money objects,
	 * amount equals cent divided by centFactor, e.g. 1785 / 100 = 17.85. Also totalPrice 13.35 +
	 * totalPackageFee 1.5 + deliverFee 3 = 17.85, which is the payableAmount and actualAmount.
	 * eventTime is a string in refundEventList but a number in orderEventList, and pictureIds is
	 * an array in one and null in the other, so a single event model reading both lists meets both
	 * shapes.
	 */
	var orderDetaiRefund = """{
        "orderDetailForUser":{
            "refundInfo":{
    "actualRefundAmount": {
      "amount": 90914032.29976654,
      "cent": 89258184,
      "centFactor": 35474686,
      "currency": "ve",
      "md5": "in est magna in",
      "rsa": "ut labore"
    },
    "applyRefundAmount": {
      "amount": 67604058.28007782,
      "cent": -65727766,
      "centFactor": 4868582,
      "currency": "anim aliquip",
      "md5": "elit laboris sint",
      "rsa": "culpa aliquip cupidatat Duis fugiat"
    },
    "refundEventList": [
      {
        "eventDesc": "magna Excepteur nisi sunt cillum",
        "eventTime": "1951-04-26T07:05:24.143Z",
        "eventType": 11,
        "loginName": "culpa aute",
        "operatePlatform": 20,
        "operateRole": "magna et voluptate nostrud",
        "orderNo": "Ut",
        "pictureIds": [
          "nisi",
          "ad in"
        ]
      }
    ],
    "refundMethod": 20,
    "refundState": 11
  },
            "orderEventList":[
                {
                    "pictureIds":null,
                    "eventType":10,
                    "operatePlatform":10,
                    "eventTime":1592899342000,
                    "operateRole":"USER",
                    "eventDesc":"",
                    "loginName":"855000000001",
                    "orderNo":"1275338393374101504"
                }
            ],
            "finishTime":null,
            "cancelTime":null,
            "actualPrepareTime":null,
            "estimatePrepareTime":1592899402000,
            "paymentTime":null,
            "orderTime":1592899342000,
            "actualAmount":{
                "currency":"USD",
                "rsa":null,
                "md5":null,
                "cent":1785,
                "centFactor":100,
                "amount":17.85
            },
            "payableAmount":{
                "currency":"USD",
                "rsa":null,
                "md5":null,
                "cent":1785,
                "centFactor":100,
                "amount":17.85
            },
            "deliveryInfo":{
                "deliveryStatus":null,
                "riderAcceptTimeoutDate":null,
                "dispatchTime":null,
                "ata":null,
                "eta":1592899521000,
                "deliverType":null,
                "riderPickUpTime":null,
                "riderArrivedStoreTime":null,
                "rider":null
            },
            "receiver":{
                "receiverPhotos":[

                ],
                "receiverLon":"113.40063000",
                "receiverLat":"23.12053000",
                "gender":10,
                "receiverAddress":"1 Sample Road, Sample District, Sample City",
                "receiverPhone":"85500000002",
                "receiverName":"12312"
            },
            "commodity":{
                "totalPrice":{
                    "currency":"USD",
                    "rsa":null,
                    "md5":null,
                    "cent":1335,
                    "centFactor":100,
                    "amount":13.35
                },
                "totalPackageFee":{
                    "currency":"USD",
                    "rsa":null,
                    "md5":null,
                    "cent":150,
                    "centFactor":100,
                    "amount":1.5
                },
                "deliverFee":{
                    "currency":"USD",
                    "rsa":null,
                    "md5":null,
                    "cent":300,
                    "centFactor":100,
                    "amount":3
                },
                "commodityList":[
                    {
                        "propertyList":[

                        ],
                        "packageFee":{
                            "currency":"USD",
                            "rsa":null,
                            "md5":null,
                            "cent":150,
                            "centFactor":100,
                            "amount":1.5
                        },
                        "commodityPictureIds":[
                            "https://cdn.example/1.jpg",
                            "https://cdn.example/1.jpg",
                            "https://cdn.example/1.jpg"
                        ],
                        "originalPrice":{
                            "currency":"USD",
                            "rsa":null,
                            "md5":null,
                            "cent":1335,
                            "centFactor":100,
                            "amount":13.35
                        },
                        "quantity":1,
                        "specificationName":"Scoville",
                        "commodityName":"nine turn the large intestine",
                        "commoditySnapshootId":10141,
                        "commoditySpecificationId":10364,
                        "commodityId":10159
                    }
                ],
                "vatRate":"1.0000",
                "vat":{
                    "currency":"USD",
                    "rsa":null,
                    "md5":null,
                    "cent":13,
                    "centFactor":100,
                    "amount":0.13
                },
                "commodityTotalQuantity":1,
                "commodityCategoryQuantity":1
            },
            "paymentMethod":10,
            "bizState":"20",
            "storeNo":10148,
            "canEvaluate":true,
            "canCancel":true,
            "vatRate":"1",
            "canApplyRefund":false,
            "exchangeRate":4100,
            "remark":"",
            "orderNo":"1275338393374101504"
        },
        "discountInfo":{
            "activityDiscountInfo":null,
            "couponDiscountInfo":null
        },
        "orderInfo":{
            "payType":null,
            "createTime":1592899342278,
            "orderTimeStamp":"1592899342278",
            "orderNo":"1275338393374101504"
        },
        "merchantStoreDetail":{
            "storeName":"demo store",
            "storeNameKm":"demo store",
            "storeNameZh":"demo store",
            "logo":"https://fileserver.example/files/app/M00/00/03/rBEMG160uBuAMyyaAA1rItoq8fI511.jpg",
            "contactNumber":"10000000",
            "latitude":"23.11959400",
            "longitude":"113.39494800"
        }
    }"""
}
