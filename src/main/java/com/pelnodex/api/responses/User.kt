/*
 * Groups lists of language, hair, eye, body type, looking-for and nationality values with height
 * and age objects.
 */
package com.pelnodex.api.responses

class User (val languages: List<Languages>,
    val hair: List<String>,
    val eyes: List<String>,
    val bodyType: List<String>,
    val lookingFor: List<String>,
    val height: Height,
    val age: Age,
    val nationalities: List<Nationalities>)
