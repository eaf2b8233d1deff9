/*
 * Checks the format of ID numbers and mobile numbers, and returns false for null.
 */
package com.dorvivex.saftjx.utils

class ValidateUtils {
    companion object {


        fun validateIDCard(no:String?):Boolean{
            if (no?.length != 18||!"\\d{17}[0-9X]".toRegex().matches(no)){
                return false
            }
            val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
            val valCodeArr = "10X98765432".toCharArray()
            var sum = 0
            for (i in 0..16) {
                sum += Character.getNumericValue(no!![i]) * weights[i]
            }
            // The weighted sum modulo 11 picks the expected last character; a remainder of 2
            // selects 'X'.
            val valCodePosition = sum % 11
            return valCodeArr[valCodePosition] == no[17]
        }


        fun checkMobileNumber(mobileNumber: String?): Boolean {
            // Accepts 11 digits starting with 1, then 3 to 9, such as 13812345678.
            return mobileNumber != null && Regex("^1[3-9]\\d{9}$").matches(mobileNumber)
        }
    }
}
