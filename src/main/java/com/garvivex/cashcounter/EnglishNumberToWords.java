/*
 * Spells an int out in English words with Indian grouping, splitting at hundred, thousand, lakh,
 * crore and then a hundred crore; the two lookup tables cover everything below 100. convert
 * recurses on the quotient and the remainder at each scale, and main prints sample conversions.
 */
package com.garvivex.cashcounter;

import java.text.NumberFormat;

class EnglishNumberToWords
{
        /**
         * Indexed by n / 10 for 20 to 99; slots 0 and 1 stay empty because numbers below 20 come
         * whole from units.
         */
        public static final String[] tens = {
                "",
                "", // 10
                "Twenty",
                "Thirty",
                "Forty",
                "Fifty",
                "Sixty",
                "Seventy",
                "Eighty",
                "Ninety"
        };

        /**
         * Indexed directly for 0 to 19; the empty slot 0 lets round tens like 50 end as just
         * "Fifty", and it makes convert(0) return an empty string.
         */
        public static final String[] units = {
                "", // 0
                "One",
                "Two",
                "Three",
                "Four",
                "Five",
                "Six",
                "Seven",
                "Eight",
                "Nine",
                "Ten",
                "Eleven",
                "Twelve",
                "Thirteen",
                "Fourteen",
                "Fifteen",
                "Sixteen",
                "Seventeen",
                "Eighteen",
                "Nineteen"
        };

        // Converts a number to words using the Indian numbering system (Lakh, Crore).
        public static String convert(final int n) {
                // A negative number is spelled as its magnitude, so -12 gives "Minus Twelve".
                if (n < 0) {
                        return "Minus " + convert(-n);
                }

                if (n < 20) {
                        return units[n];
                }

                if (n < 100) {
                        // The space is added only for a nonzero ones digit. For example, 78 gives
                        // tens[7] "Seventy" + " " + units[8] "Eight", while 50 gives "Fifty" with
                        // no trailing space.
                        return tens[n / 10] + ((n % 10 != 0) ? " " : "") + units[n % 10];
                }

                if (n < 1000) {
                        return units[n / 100] + " Hundred" + ((n % 100 != 0) ? " " : "") + convert(n % 100);
                }
                if (n < 100000) {
                        // The quotient here runs up to 99 because Indian grouping has no
                        // ten-thousand word, so 99999 becomes "Ninety Nine Thousand Nine Hundred
                        // Ninety Nine".
                        return convert(n / 1000) + " Thousand" + ((n % 1000 != 0) ? " " : "") + convert(n % 1000);
                }
                if (n < 10000000) {
                        // For example, 199099 splits into 1 lakh and 99099, giving "One Lakh
                        // Ninety Nine Thousand Ninety Nine".
                        return convert(n / 100000) + " Lakh" + ((n % 100000 != 0) ? " " : "") + convert(n % 100000);
                }
                if (n < 1000000000) {
                        return convert(n / 10000000) + " Crore" + ((n % 10000000 != 0) ? " " : "") + convert(n % 10000000);
                }
                // From 1,000,000,000 (a hundred crore) upward the split is at an abaj, e.g.
                // 1,000,000,000 gives "One abaj".
                return convert(n / 1000000000) + " abaj" + ((n % 1000000000 != 0) ? " " : "") + convert(n % 1000000000);
        }

        /**
         * Prints each sample in the default locale's number format beside its words; 10005000
         * gives "One Crore Five Thousand", since its zero lakh part adds nothing.
         */
        public static void main(final String[] args) {
                System.out.println(NumberFormat.getInstance().format(5) + "='" + convert(5) + "'");
                System.out.println(NumberFormat.getInstance().format(16) + "='" + convert(16) + "'");
                System.out.println(NumberFormat.getInstance().format(50) + "='" + convert(50) + "'");
                System.out.println(NumberFormat.getInstance().format(78) + "='" + convert(78) + "'");
                System.out.println(NumberFormat.getInstance().format(456) + "='" + convert(456) + "'");
                System.out.println(NumberFormat.getInstance().format(1000) + "='" + convert(1000) + "'");
                System.out.println(NumberFormat.getInstance().format(99999) + "='" + convert(99999) + "'");
                System.out.println(NumberFormat.getInstance().format(199099) + "='" + convert(199099) + "'");
                System.out.println(NumberFormat.getInstance().format(10005000) + "='" + convert(10005000) + "'");

        }
}
