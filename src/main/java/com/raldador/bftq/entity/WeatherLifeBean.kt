/*
 * Nested mutable classes mirror the life suggestion JSON: results hold a list of suggestion
 * objects, each with seventeen named entries of a brief and details, and any part left out of the
 * answer stays null.
 */
package com.raldador.bftq.entity

/** The weather service's life/suggestion.json response. */
class WeatherLifeBean {
    var results: List<Result>? = null

    class Result {
        var suggestion: List<Suggestion>? = null
    }

    /**
     * Seventeen entries, the same count as the cards home shows on first run in
     * LifeSuggestionTest.
     */
    class Suggestion {
        var ac: Item? = null
        var air_pollution: Item? = null
        var airing: Item? = null
        var allergy: Item? = null
        var beer: Item? = null
        var boating: Item? = null
        var car_washing: Item? = null
        var comfort: Item? = null
        var fishing: Item? = null
        var flu: Item? = null
        var kiteflying: Item? = null
        var road_condition: Item? = null
        var shopping: Item? = null
        var sport: Item? = null
        var sunscreen: Item? = null
        var umbrella: Item? = null
        var uv: Item? = null
    }

    class Item {
        var brief: String? = null
        var details: String? = null
    }
}
