/*
 * Holds a country-code-to-name table and a set of getters. Each getter reads the bundled raw
 * resource preferences from scratch, parses it with Gson into a JsonObject and returns one part of
 * it. Every getter calls jsonResourceReader, stores the text in the shared jsonString field and
 * then parses that field. Nothing is cached between calls, so each call pays for a full read and
 * parse. Most getters use safe calls and return null when the parse or the user section is absent,
 * while getCountriesFromJson reads countryList directly. The map is filled once, when the object
 * is first accessed.
 */
package com.pelnodex.helpers

import android.content.res.Resources
import com.google.gson.GsonBuilder
import com.pelnodex.R
import com.pelnodex.api.responses.Height
import com.pelnodex.api.responses.JsonObject
import com.pelnodex.api.responses.Languages
import com.pelnodex.api.responses.Nationalities
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.StringWriter

object Constants {
    /**
     * Every getter overwrites this just before parsing it. It only ever holds the text of the most
     * recent read, and no getter relies on a value left by another.
     */
    private var jsonString = ""
    /**
     * Keys are two-letter uppercase codes and values are English display names: map["DE"] gives
     * "Germany", and an unlisted code gives null.
     */
    val map = HashMap<String, String>()

    /**
     * Runs once, when Constants is first touched and before any getter. A repeated key simply
     * replaces the earlier value, so the last put for a code is the one kept.
     */
    init {
        map["AF"] = "Afghanistan"
        map["AX"] = "Aland Islands"
        map["AL"] = "Albania"
        map["DZ"] = "Algeria"
        map["AS"] = "American Samoa"
        map["AD"] = "Andorra"
        map["AO"] = "Angola"
        map["AI"] = "Anguilla"
        map["AQ"] = "Antarctica"
        map["AF"] = "Afghanistan"
        map["AF"] = "Afghanistan"
        map["AG"] = "Antigua and Barbuda"
        map["AR"] = "Argentina"
        map["AM"] = "Armenia"
        map["AW"] = "Aruba"
        map["AU"] = "Australia"
        map["AT"] = "Austria"
        map["AZ"] = "Azerbaijan"
        map["BS"] = "Bahamas"
        map["BH"] = "Bahrain"
        map["BD"] = "Bangladesh"
        map["BB"] = "Barbados"
        map["BY"] = "Belarus"
        map["BE"] = "Belgium"
        map["BZ"] = "Belize"
        map["BJ"] = "Benin"
        map["BM"] = "Bermuda"
        map["BT"] = "Bhutan"
        map["BO"] = "Bolivia"
        map["BQ"] = "Bonaire Sint Eustatius and Saba"
        map["BA"] = "Bosnia and Herzegovina"
        map["BW"] = "Botswana"
        map["BV"] = "Bouvet Island"
        map["BR"] = "Brazil"
        map["IO"] = "British Indian Ocean Territory"
        map["VG"] = "British Virgin Islands"
        map["BN"] = "Brunei"
        map["BG"] = "Bulgaria"
        map["BF"] = "Burkina Faso"
        map["BI"] = "Burundi"
        map["KH"] = "Cambodia"
        map["CM"] = "Cameroon"
        map["CA"] = "Canada"
        map["CV"] = "Cape Verde"
        map["KY"] = "Cayman Islands"
        map["CF"] = "Central African Republic"
        map["TD"] = "Chad"
        map["CL"] = "Chile"
        map["CN"] = "China"
        map["CX"] = "Christmas Island"
        map["CC"] = "Cocos Islands"
        map["CO"] = "Colombia"
        map["KM"] = "Comoros"
        map["CG"] = "Congo-Brazzaville"
        map["CK"] = "Cook Islands"
        map["CR"] = "Costa Rica"
        map["CI"] = "C\u00f4te d'Ivoire"
        map["HR"] = "Croatia"
        map["CU"] = "Cuba"
        map["CW"] = "Curacao"
        map["CY"] = "Cyprus"
        map["CZ"] = "Czech Republic"
        map["CD"] = "Democratic Republic of the Congo"
        map["DK"] = "Denmark"
        map["DJ"] = "Djibouti"
        map["DM"] = "Dominica"
        map["DO"] = "Dominican Republic"
        map["TL"] = "East Timor"
        map["EC"] = "Ecuador"
        map["EG"] = "Egypt"
        map["SV"] = "El Salvador"
        map["GQ"] = "Equatorial Guinea"
        map["ER"] = "Eritrea"
        map["EE"] = "Estonia"
        map["ET"] = "Ethiopia"
        map["FK"] = "Falkland Islands (Islas Malvinas)"
        map["FO"] = "Faroe Islands"
        map["FJ"] = "Fiji"
        map["FI"] = "Finland"
        map["FR"] = "France"
        map["GF"] = "French Guiana"
        map["PF"] = "French Polynesia"
        map["TF"] = "French Southern Territories"
        map["GA"] = "Gabon"
        map["GM"] = "Gambia"
        map["GE"] = "Georgia"
        map["DE"] = "Germany"
        map["GH"] = "Ghana"
        map["GI"] = "Gibraltar"
        map["GR"] = "Greece"
        map["GL"] = "Greenland"
        map["GD"] = "Grenada"
        map["GP"] = "Guadeloupe"
        map["GU"] = "Guam"
        map["GT"] = "Guatemala"
        map["GG"] = "Guernsey"
        map["GN"] = "Guinea"
        map["GW"] = "Guinea-Bissau"
        map["GY"] = "Guyana"
        map["HT"] = "Haiti"
        map["HM"] = "Heard Island and McDonald Islands"
        map["HN"] = "Honduras"
        map["HK"] = "Hong Kong"
        map["HU"] = "Hungary"
        map["IS"] = "Iceland"
        map["IN"] = "India"
        map["ID"] = "Indonesia"
        map["IR"] = "Iran"
        map["IQ"] = "Iraq"
        map["IE"] = "Ireland"
        map["IM"] = "Isle of Man"
        map["IL"] = "Israel"
        map["IT"] = "Italy"
        map["JM"] = "Jamaica"
        map["JP"] = "Japan"
        map["JE"] = "Jersey"
        map["JO"] = "Jordan"
        map["KZ"] = "Kazakhstan"
        map["KE"] = "Kenya"
        map["KI"] = "Kiribati"
        map["XK"] = "Kosovo"
        map["KW"] = "Kuwait"
        map["KG"] = "Kyrgyzstan"
        map["LA"] = "Laos"
        map["LV"] = "Latvia"
        map["LB"] = "Lebanon"
        map["LS"] = "Lesotho"
        map["LR"] = "Liberia"
        map["LY"] = "Libya"
        map["LI"] = "Liechtenstein"
        map["LT"] = "Lithuania"
        map["LU"] = "Luxembourg"
        map["MO"] = "Macao"
        map["MK"] = "Macedonia (FYROM)"
        map["MG"] = "Madagascar"
        map["MW"] = "Malawi"
        map["MY"] = "Malaysia"
        map["MV"] = "Maldives"
        map["ML"] = "Mali"
        map["MT"] = "Malta"
        map["MH"] = "Marshall Islands"
        map["MQ"] = "Martinique"
        map["MR"] = "Mauritania"
        map["MU"] = "Mauritius"
        map["YT"] = "Mayotte"
        map["MX"] = "Mexico"
        map["FM"] = "Micronesia"
        map["MD"] = "Moldova"
        map["MC"] = "Monaco"
        map["MN"] = "Mongolia"
        map["ME"] = "Montenegro"
        map["MS"] = "Montserrat"
        map["MA"] = "Morocco"
        map["MZ"] = "Mozambique"
        map["MM"] = "Myanmar"
        map["NA"] = "Namibia"
        map["NR"] = "Nauru"
        map["NP"] = "Nepal"
        map["NL"] = "Netherlands"
        map["NC"] = "New Caledonia"
        map["NZ"] = "New Zealand"
        map["NI"] = "Nicaragua"
        map["NE"] = "Niger"
        map["NG"] = "Nigeria"
        map["NU"] = "Niue"
        map["NF"] = "Norfolk Island"
        map["KR"] = "South Korea"
        map["MP"] = "Northern Mariana Islands"
        map["NO"] = "Norway"
        map["OM"] = "Oman"
        map["PK"] = "Pakistan"
        map["PW"] = "Palau"
        map["PS"] = "Palestinian Territories"
        map["PA"] = "Panama"
        map["PG"] = "Papua New Guinea"
        map["PY"] = "Paraguay"
        map["PE"] = "Peru"
        map["PH"] = "Philippines"
        map["PN"] = "Pitcairn Islands"
        map["PL"] = "Poland"
        map["PT"] = "Portugal"
        map["PR"] = "Puerto Rico"
        map["QA"] = "Qatar"
        map["RE"] = "Reunion"
        map["RO"] = "Romania"
        map["RU"] = "Russia"
        map["RW"] = "Rwanda"
        map["BL"] = "Saint Barthélemy"
        map["SH"] = "Saint Helena"
        map["KN"] = "Saint Kitts and Nevis"
        map["LC"] = "Saint Lucia"
        map["MF"] = "Saint Martin"
        map["PM"] = "Saint Pierre and Miquelon"
        map["VC"] = "Saint Vincent and the Grenadines"
        map["SX"] = "Sint Maarten"
        map["WS"] = "Samoa"
        map["SM"] = "San Marino"
        map["ST"] = "São Tomé and Príncipe"
        map["SA"] = "Saudi Arabia"
        map["SN"] = "Senegal"
        map["RS"] = "Serbia"
        map["SC"] = "Seychelles"
        map["SL"] = "Sierra Leone"
        map["SG"] = "Singapore"
        map["SK"] = "Slovakia"
        map["SI"] = "Slovenia"
        map["SB"] = "Solomon Islands"
        map["SO"] = "Somalia"
        map["ZA"] = "South Africa"
        map["GS"] = "South Georgia and the South Sandwich Islands"
        map["KP"] = "North Korea"
        map["SS"] = "South Sudan"
        map["ES"] = "Spain"
        map["LK"] = "Sri Lanka"
        map["SD"] = "Sudan"
        map["SR"] = "Suriname"
        map["SJ"] = "Svalbard and Jan Mayen"
        map["SZ"] = "Swaziland"
        map["SE"] = "Sweden"
        map["CH"] = "Switzerland"
        map["SY"] = "Syria"
        map["TW"] = "Taiwan"
        map["TJ"] = "Tajikistan"
        map["TZ"] = "Tanzania"
        map["TH"] = "Thailand"
        map["TG"] = "Togo"
        map["TK"] = "Tokelau"
        map["TO"] = "Tonga"
        map["TT"] = "Trinidad and Tobago"
        map["TN"] = "Tunisia"
        map["TR"] = "Turkey"
        map["TM"] = "Turkmenistan"
        map["TC"] = "Turks and Caicos Islands"
        map["TV"] = "Tuvalu"
        map["VI"] = "U.S. Virgin Islands"
        map["UG"] = "Uganda"
        map["UA"] = "Ukraine"
        map["AE"] = "United Arab Emirates"
        map["GB"] = "United Kingdom"
        map["US"] = "United States"
        map["UM"] = "United States Minor Outlying Islands"
        map["UY"] = "Uruguay"
        map["UZ"] = "Uzbekistan"
        map["VU"] = "Vanuatu"
        map["VA"] = "Vatican City"
        map["VE"] = "Venezuela"
        map["VN"] = "Vietnam"
        map["WF"] = "Wallis and Futuna"
        map["EH"] = "Western Sahara"
        map["YE"] = "Yemen"
        map["ZM"] = "Zambia"
        map["ZW"] = "Zimbabwe"
    }

    /**
     * Returns user.hair, or null when the parsed document or its user section is absent.
     */
    fun getHairs(resources: Resources): List<String>? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.hair
    }

    /**
     * Same read and parse as getHairs, returning user.eyes.
     */
    fun getEyes(resources: Resources): List<String>? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.eyes
    }

    /**
     * Same pattern, returning user.bodyType.
     */
    fun getBodyTypes(resources: Resources): List<String>? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.bodyType
    }

    /**
     * Same pattern, returning the user.height object.
     */
    fun getHeight(resources: Resources): Height? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.height
    }

    /**
     * Unlike the other getters, this one has no safe call on the parsed object. toList copies
     * countryList into a new list of string pairs.
     */
    fun getCountriesFromJson(resources: Resources): List<Pair<String, String>> {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences.countryList.toList()
    }

    /**
     * Returns user.languages, or null when the parse or the user section is missing.
     */
    fun getLanguagesFromJson(resources: Resources): List<Languages>? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.languages
    }

    /**
     * Despite its name, position is compared with each entry's id and is not used as a list index.
     * With entries whose ids are 5, 2 and 7 in that order, position 2 returns the second entry and
     * position 1 returns null. The labelled break keeps the first match, and null comes back when
     * no id matches or any level of the path is null.
     */
    fun getNationalitiesFromJson(resources: Resources, position: Int): Nationalities? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        var nationality: Nationalities? = null

        preferences?.user?.nationalities?.let {
            loop@ for (i in it) {
                if (i.id == position) {
                    nationality = i
                    break@loop
                }
            }
        }
        return nationality
    }

    /**
     * Returns the whole nationalities list in file order, for callers that need every entry rather
     * than a single id.
     */
    fun getNationalitiesListFromJson(resources: Resources): List<Nationalities>? {
        jsonString = jsonResourceReader(resources).toString()

        val gson = GsonBuilder().create()
        val preferences = gson.fromJson(jsonString, JsonObject::class.java)
        return preferences?.user?.nationalities
    }

    /**
     * Returns the writer itself, so callers call toString on it. On any read failure it logs and
     * returns whatever text was collected so far instead of throwing. The raw stream is closed in
     * finally whether or not reading succeeded.
     */
    private fun jsonResourceReader(resources: Resources): StringWriter {
        val inputStream = resources.openRawResource(R.raw.preferences)
        val writer = StringWriter()

        try {
            //convert to IO stream
            val reader = BufferedReader(object : InputStreamReader(inputStream, "UTF-8") {})

            //write JSON file to a single line
            var line: String? = reader.readLine()
            // readLine strips line endings, so lines are joined with nothing between them: the
            // lines { and "a": 1} become {"a": 1}. Valid JSON never needs whitespace between
            // tokens and cannot hold a raw newline inside a string, so dropping the breaks keeps
            // the document's meaning.
            while (line != null) {
                writer.write(line)
                line = reader.readLine()
            }
        } catch (e: Exception) {
            // Errors are logged, not rethrown, so a failed read only shows up later, when Gson
            // parses partial text.
            LoggerLocal.e("CountriesList", "Unhandled exception while using JSONResourceReader", e)
        } finally {
            try {
                // Close is wrapped on its own, so a failure here is only logged and the writer is
                // still returned.
                inputStream.close()
            } catch (e: Exception) {
                LoggerLocal.e("CountriesList", "Unhandled exception while using JSONResourceReader", e)
            }
        }

        return writer
    }
}
