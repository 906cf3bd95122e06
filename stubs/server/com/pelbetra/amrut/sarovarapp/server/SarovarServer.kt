// Stand-in for the app's web backend, which can't be had here. It serves the paths the app calls
// on the bases its strings build (app/api/, otp/service/) and on the base URL it hands out in the
// version check (its own root), keeps seed data (seed.json beside this file) and every upload in
// memory, stores uploaded files in a folder of its own, and computes each answer from that state.
package com.pelbetra.amrut.sarovarapp.server

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.File
import java.net.InetAddress
import java.net.URLDecoder
import java.nio.file.Files
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Every record, seeded or uploaded, is a map of string to string, so numbers and flags travel as
 * text.
 */
typealias Row = MutableMap<String, String>

class SarovarServer(seedJson: String = defaultSeed()) {
    private val gson = Gson()
    // Gson reads the seed into plain maps, lists, strings and Doubles, so every JSON number comes
    // back as a Double, whole or not.
    private val seed: Map<String, Any> = gson.fromJson(seedJson, object : TypeToken<Map<String, Any>>() {}.type)
    private val server = MockWebServer()
    private val random = SecureRandom()
    // A fresh folder for each instance; saveFile writes under uploads/ inside it, file() serves
    // only from it, and shutdown deletes it with its contents.
    val fileRoot: File = Files.createTempDirectory("sarovar-files").toFile()

    // Settable so a caller can move the current version; versionControl compares each client's
    // version against it.
    var applicationVersion: String = (seed["application"] as Map<*, *>)["application_version"] as String
    private val applicationName = (seed["application"] as Map<*, *>)["application_name"] as String
    // The seed gives minutes as a JSON number, so 30 becomes 30.0 and then 1_800_000 ms;
    // authenticate adds this to the current time for each new token.
    var tokenLifetimeMillis: Long = ((seed["token_lifetime_minutes"] as Double) * 60_000).toLong()
    // rows() copies each seed list into fresh mutable maps, so uploads can change rows in place
    // without touching the parsed seed.
    private val apiClients = rows("api_clients")
    private val states = rows("states")
    private val districts = rows("districts")
    private val users = rows("users")
    // Exposed so a caller can read or adjust state between requests; createSarovar appends to
    // sarovars, nominate to nominations and addProgress to progress.
    val sarovars = rows("sarovars")
    val nominations = rows("nominations")
    val progress = rows("progress")
    // Keyed by sarovar_id with one record per sarovar; each upload replaces or merges into that
    // record, and the matching get_ path returns it through storedRecord.
    val inletOutlet = mutableMapOf<String, Row>()
    val twentySixJanuary = mutableMapOf<String, Row>()
    val yogaDay = mutableMapOf<String, Row>()
    val independenceDay = mutableMapOf<String, Row>()
    val progressMonitoring = mutableMapOf<String, Row>()
    val basicInformation = mutableMapOf<String, Row>()
    val pondRejuvenation = mutableMapOf<String, Row>()
    val testimonials = mutableMapOf<String, Row>()
    // One row per OTP issued, with mobile, code and time, so a caller can read the code that was
    // sent.
    val otpLog = mutableListOf<Row>()
    // Relative paths that file() has served, in order, repeats kept.
    val servedFiles = mutableListOf<String>()
    // Token to expiry in epoch millis; entries are never removed, and an expired one only makes
    // authorized() refuse it.
    private val tokens = mutableMapOf<String, Long>()

    /** Paths that answer with the given status code, as a server that is down or failing does. */
    val outages = mutableMapOf<String, Int>()

    // Fills in seeded sarovars' locations, then decodes any seeded yoga day photographs, saves
    // each as a png and keeps slot to stored path as that sarovar's yoga day record.
    init {
        // Copies state and district names and codes from the owner's user, district and state
        // rows, so filters on state_code or district_code find seeded sarovars; an owner missing
        // from any of those lists makes locationOf throw and construction fails.
        sarovars.forEach { s -> s.putAll(locationOf(s["user_name"]!!)) }
        (seed["yoga_day_photographs_base64_png"] as Map<*, *>?)?.forEach { (sarovarId, photos) ->
            yogaDay[sarovarId.toString()] = (photos as Map<*, *>).entries.associate { (slot, base64) ->
                slot.toString() to saveFile(Base64.getDecoder().decode(base64.toString()), "png")
            }.toMutableMap()
        }
    }

    // versionControl hands this out as application_base_url, so a client that follows it reaches
    // these same handlers.
    val baseUrl: String get() = server.url("/").toString()

    /** How many requests have come in so far. */
    val requestCount: Int get() = server.requestCount

    fun start(port: Int = PORT): SarovarServer {
        server.dispatcher = object : Dispatcher() {
            // Requests are handled one at a time under this instance's lock; a caller that reads
            // or changes the public lists while the server runs can take the same lock.
            override fun dispatch(request: RecordedRequest): MockResponse = synchronized(this@SarovarServer) { handle(request) }
        }
        // Binds to the loopback address only, on PORT unless another port is given.
        server.start(InetAddress.getByName("localhost"), port)
        return this
    }

    // Stops serving and deletes every stored file; the in-memory rows stay.
    fun shutdown() {
        server.shutdown()
        fileRoot.deleteRecursively()
    }

    /** Makes every token issued so far expire, as time would. */
    fun expireTokens() = tokens.keys.forEach { tokens[it] = 0L }

    // A missing key gives an empty list; each value is turned into a string, so a JSON number 12
    // becomes "12.0" and a JSON null becomes "null".
    private fun rows(key: String): MutableList<Row> =
        ((seed[key] as List<*>?) ?: emptyList<Any>()).map { (it as Map<*, *>).entries.associate { e -> e.key.toString() to e.value.toString() }.toMutableMap() }.toMutableList()

    // Walks user to district to state by code; a missing link makes first() throw
    // NoSuchElementException, and a missing name or code field makes !! throw.
    private fun locationOf(userName: String): Row {
        val user = users.first { it["user_name"] == userName }
        val district = districts.first { it["district_code"] == user["district_code"] }
        val state = states.first { it["state_code"] == district["state_code"] }
        return mutableMapOf("state_name" to state["state_name"]!!, "state_code" to state["state_code"]!!,
            "district_name" to district["district_name"]!!, "district_code" to district["district_code"]!!)
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        // So /app/api/loginWebservice, /otp/service/loginWebservice and /loginWebservice all reach
        // the same handler.
        val path = url.encodedPath.removePrefix("/").removePrefix("app/api/").removePrefix("otp/service/")
        // The recorded body is read once here; multipart handlers parse these bytes again rather
        // than the request.
        val body = request.body.readByteArray()
        // Only url-encoded bodies fill the form, so for JSON and multipart requests the form holds
        // just the query string, and fields such as sarovar_id must come there.
        val form = if (request.getHeader("Content-Type")?.startsWith("application/x-www-form-urlencoded") == true) parseForm(String(body)) else mutableMapOf()
        // Query parameters override body fields of the same name; a name with no value maps to an
        // empty string.
        for (name in url.queryParameterNames) form[name] = url.queryParameter(name) ?: ""
        // Checked before routing and authentication, so an outage also fails authenticate and file
        // downloads with the set code.
        outages[path]?.let { return MockResponse().setResponseCode(it) }
        // Only these three paths need no token.
        return when (path) {
            "authenticate" -> authenticate(body)
            "versionControlWebservice" -> versionControl(body)
            "getFileByFilePath" -> file(form["filePath"] ?: "")
            else -> {
                // A missing, unknown or expired token gives 401 before the path is looked up, so
                // an unknown path without a token gets 401 rather than 404.
                if (!authorized(request.getHeader("Authorization"))) return MockResponse().setResponseCode(401)
                // Each handler returns a plain map that json() sends with status 200; handler
                // failures are status false inside that body, and only an unknown path gives 404.
                val reply: Any = when (path) {
                    "jwtapi/CommonOTPMehodSixDigit" -> otp(form["MobileNumber"] ?: "")
                    "loginWebservice" -> login(form)
                    "check_login_panchayat_pratinidhi_level_officer" -> officerLogin(form["mobile_number"] ?: "")
                    "get_details_from_user_name" -> detailsFromUserName(form["user_name"] ?: "")
                    "get_statewise_report_for_amrit_sarovar" -> stateReport(form["state_name"] ?: "")
                    "get_total_national_count_report" -> counts(sarovars, "All India")
                    "get_all_state_report_amrit_sarovar" -> reportRows(states.map { st ->
                        mapOf("state" to st["state_name"], "district" to "") + rowCounts(sarovars.filter { it["state_code"] == st["state_code"] }) })
                    "get_statewise_district_report_for_amrit_sarovar" -> reportRows(districts.filter { d ->
                        states.any { it["state_code"] == d["state_code"] && it["state_name"].equals(form["state_name"], ignoreCase = true) }
                    }.map { d -> mapOf("state" to form["state_name"], "district" to d["district_name"]) + rowCounts(sarovars.filter { it["district_code"] == d["district_code"] }) })
                    "get_all_sarovar_name_list_using_user_name" -> sarovarList(sarovars.filter { it["user_name"] == form["user_name"] })
                    "get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer" -> sarovarList(officerSarovars(form["mobile_number"] ?: ""))
                    "get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id" -> allocation(form["sarovar_id"] ?: "")
                    "amrut_sarovar_nomination_data_upload" -> nominate(form)
                    "get_physical_progress_data_using_sarovar_id" -> latestProgress(form["sarovar_id"] ?: "")
                    "amrut_sarovar_physical_progress_data_upload" -> addProgress(form)
                    "get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use" -> offlineProgress(form["user_name"] ?: "")
                    "get_inlet_outlet_photograph_data_amrut_using_sarovar_id" -> storedRecord(inletOutlet, form["sarovar_id"] ?: "")
                    "amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart" -> inletOutletUpload(request, body, form)
                    "get_yoga_day_photograph_data_amrut_using_sarovar_id" -> storedRecord(yogaDay, form["sarovar_id"] ?: "")
                    "get_independence_day_data_amrut_using_sarovar_id" -> storedRecord(independenceDay, form["sarovar_id"] ?: "")
                    "amrut_sarovar_fifteen_august_photograph_panchayat_user_upload_data_with_multipart_image" -> independenceDayUpload(request, body, form)
                    "get_sub_activity_data_amrut_using_sarovar_id" -> storedRecord(progressMonitoring, form["sarovar_id"] ?: "")
                    "amrut_sarovar_progress_monitoring_data_upload_multipart_image_or_video" -> progressMonitoringUpload(request, body, form)
                    "get_basic_information_data_amrut_using_sarovar_id" -> storedRecord(basicInformation, form["sarovar_id"] ?: "")
                    "amrut_sarovar_basic_information_user_group_data_new_upload" -> storeForm(basicInformation, form)
                    "amrut_sarovar_pond_rejuvenation_panchayat_user_upload_data" -> storeForm(pondRejuvenation, form)
                    "amrut_sarovar_testimonial_panchayat_user_upload_data_without_image" -> storeForm(testimonials, form)
                    "amrut_sarovar_testimonial_panchayat_user_upload_data_with_multipart_image" -> storeForm(testimonials, form.apply {
                        // The stored path of that file part, or "-" when no such part comes; the
                        // other fields come from the query string, since a multipart body fills no
                        // form fields.
                        put("uploaded_photo_of_testimonial", multipartFiles(request, body)["file_path_name_uploaded_photo_of_testimonial_req"] ?: "-")
                    })
                    "get_twenty_six_data_amrut_using_sarovar_id" -> storedRecord(twentySixJanuary, form["sarovar_id"] ?: "")
                    "amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image" -> twentySixJanuaryUpload(form)
                    "check_boundary_validation_whole_india" -> boundaryCheck(form["list_of_latitude_longitude"] ?: "")
                    "create_new_amrut_sarovar_data_upload" -> createSarovar(form)
                    else -> return MockResponse().setResponseCode(404)
                }
                json(reply)
            }
        }
    }

    // Every routed reply is HTTP 200 with a Gson-serialized body.
    private fun json(reply: Any) = MockResponse().setHeader("Content-Type", "application/json").setBody(gson.toJson(reply))

    // Most handlers report errors under msg; officerLogin passes message instead.
    private fun failure(msg: String, key: String = "msg") = mapOf("status" to false, key to msg)

    // E.g. "a=1&b&c=x%20y+z" gives a to 1, b to "" and c to "x y z"; a repeated name keeps its
    // last value, and empty segments from "&&" are dropped.
    private fun parseForm(text: String): Row = text.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }.toMutableMap()

    // Local time in the JVM's default zone; the US locale keeps the digits ASCII.
    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())

    // Expects a JSON body whose username and password match an api_clients row; an empty body
    // parses to null, becomes an empty map and gets 401. Each success issues a new token and
    // earlier ones stay valid until they expire.
    private fun authenticate(body: ByteArray): MockResponse {
        val credentials = gson.fromJson(String(body), Map::class.java) ?: emptyMap<String, String>()
        if (apiClients.none { it["username"] == credentials["username"] && it["password"] == credentials["password"] }) {
            return MockResponse().setResponseCode(401)
        }
        val token = UUID.randomUUID().toString()
        // With 30 minutes, a token issued at t expires at t + 1_800_000 ms; token_validity shows
        // that instant through Date.toString().
        val expiry = System.currentTimeMillis() + tokenLifetimeMillis
        tokens[token] = expiry
        return json(mapOf("token" to token, "token_validity" to Date(expiry).toString()))
    }

    // Accepts "Bearer <token>" or the bare token, as removePrefix leaves a header without the
    // prefix unchanged; an expiry equal to the current time already counts as expired.
    private fun authorized(header: String?): Boolean {
        val expiry = tokens[header?.removePrefix("Bearer ")?.trim() ?: return false] ?: return false
        return expiry > System.currentTimeMillis()
    }

    private fun versionControl(body: ByteArray): MockResponse {
        val sent = gson.fromJson(String(body), Map::class.java) ?: emptyMap<String, String>()
        val result = when {
            // A wrong or missing name answers ApplicationNotFound with empty data_result; the HTTP
            // status and the inner status are still 200.
            sent["application_name"] != applicationName -> "ApplicationNotFound"
            // E.g. client 1.2.10 against server 1.2.9 compares 10 with 9 and needs no update,
            // while 1.2 against 1.2.0 is equal and also needs none.
            compareVersions(sent["application_current_version"]?.toString() ?: "", applicationVersion) >= 0 -> "NoAppUpdateRequire"
            else -> "AppUpdateRequire"
        }
        val row = mapOf("application_name" to applicationName, "application_version" to applicationVersion,
            "application_version_status" to "Active", "application_base_url" to baseUrl)
        return json(mapOf("response" to mapOf<String, Any>("status" to 200, "message" to result, "error_message" to result,
            "DB_error_code" to 0, "data_result" to if (result == "ApplicationNotFound") emptyList<Any>() else listOf(row))))
    }

    // Non-numeric segments count as 0 and the shorter list is padded with 0, so "1.a" equals "1.0"
    // and "" equals "0".
    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    // Only exactly ten digits pass; the code is zero-padded, so 4821 becomes 004821, and it comes
    // back in the reply as well as in otpLog.
    private fun otp(mobile: String): Any {
        if (!mobile.matches(Regex("\\d{10}"))) return mapOf("status" to false, "message" to "Invalid mobile number", "error" to "invalid")
        val code = String.format("%06d", random.nextInt(1_000_000))
        otpLog.add(mutableMapOf("mobile" to mobile, "otp" to code, "time" to now()))
        return mapOf("apiResponce" to "OTP sent", "error" to "", "message" to "OTP sent to $mobile", "otp" to code,
            "status" to true, "tokenid" to UUID.randomUUID().toString())
    }

    // The user name matches ignoring case, the password exactly. A user with a district takes the
    // state from that district; one without a district uses its own state_code and gets empty
    // district fields.
    private fun login(form: Row): Any {
        val user = users.firstOrNull { it["user_name"].equals(form["username"], ignoreCase = true) && it["password"] == form["password"] }
            ?: return failure("Invalid User Name or Password")
        val district = districts.firstOrNull { it["district_code"] == user["district_code"] }
        val state = states.first { it["state_code"] == (district?.get("state_code") ?: user["state_code"]) }
        return mapOf("status" to true, "msg" to "Login Successfully", "user_name" to user["user_name"],
            "state_name" to state["state_name"], "stateid" to state["stateid"],
            "district_name" to (district?.get("district_name") ?: ""), "district_code" to (district?.get("district_code") ?: ""),
            "districtid" to (district?.get("districtid") ?: ""))
    }

    // When several nominations name this mobile, the last in the list wins; an empty mobile never
    // matches.
    private fun officerLogin(mobile: String): Any {
        val nomination = nominations.lastOrNull { it["mobile_panchayat_level_officer"] == mobile && mobile.isNotEmpty() }
            ?: return failure("Mobile number is not registered as a Panchayat Level Officer", "message")
        val sarovar = sarovars.first { it["sarovar_id"] == nomination["sarovar_id"] }
        return mapOf("status" to true, "message" to "Success", "name_of_panchayat_level_officer" to nomination["name_of_panchayat_level_officer"],
            "sarovar_id" to sarovar["sarovar_id"], "user_name" to nomination["user_name"], "name_sarovar" to sarovar["name_sarovar"],
            "mobile_panchayat_level_officer" to mobile, "taluka" to sarovar["taluka_name"],
            "designation_of_panchayat_level_officer" to nomination["designation_of_panchayat_level_officer"])
    }

    // Only users whose row has a state_code key count here; others get status false.
    private fun detailsFromUserName(userName: String): Any {
        val user = users.firstOrNull { it["user_name"] == userName && it["state_code"] != null } ?: return failure("No state user $userName")
        return mapOf("status" to true, "msg" to "Success", "state" to states.first { it["state_code"] == user["state_code"] }["state_name"])
    }

    // The state name matches ignoring case; a known state with no sarovars answers status true
    // with zero counts.
    private fun stateReport(stateName: String): Any {
        if (states.none { it["state_name"].equals(stateName, ignoreCase = true) }) return failure("No data found for $stateName")
        return counts(sarovars.filter { it["state_name"].equals(stateName, ignoreCase = true) }, stateName)
    }

    // total_phystart counts sarovars with at least one progress row, not the rows, so 3 sarovars,
    // one of them with two uploads, give "3" and "1"; both counts are strings.
    private fun counts(list: List<Row>, name: String) = mapOf("status" to true, "msg" to name,
        "total_sarovar" to list.size.toString(),
        "total_phystart" to list.count { s -> progress.any { it["sarovar_id"] == s["sarovar_id"] } }.toString())

    // The same two counts under the short names that report rows use.
    private fun rowCounts(list: List<Row>) = counts(list, "").let { mapOf("sarovar" to it["total_sarovar"], "phystart" to it["total_phystart"]) }

    // An empty list answers status false with "No Record Found", so the district report is false
    // for an unknown state name.
    private fun reportRows(rows: List<Map<String, Any?>>) =
        if (rows.isEmpty()) failure("No Record Found") else mapOf("status" to true, "total_record" to rows.size, "data" to rows)

    // status is false for an empty list while data is still sent, empty; each row is cut down to
    // SAROVAR_KEYS, which drops the owner and any uploaded fields.
    private fun sarovarList(list: List<Row>): Any = mapOf("status" to list.isNotEmpty(), "data" to list.map {
        it.filterKeys { k -> k in SAROVAR_KEYS }
    })

    // nominate edits a sarovar's nomination in place, so once an officer is replaced the old
    // mobile no longer lists that sarovar.
    private fun officerSarovars(mobile: String): List<Row> {
        val ids = nominations.filter { it["mobile_panchayat_level_officer"] == mobile && mobile.isNotEmpty() }.map { it["sarovar_id"] }
        return sarovars.filter { it["sarovar_id"] in ids }
    }

    // No nomination still answers status true, with is_data_available false and empty data; a
    // nomination whose sarovar_id matches no sarovar makes first() throw.
    private fun allocation(sarovarId: String): Any {
        val n = nominations.lastOrNull { it["sarovar_id"] == sarovarId }
            ?: return mapOf("status" to true, "is_data_available" to false, "total_record" to 0, "data" to emptyList<Any>())
        val sarovar = sarovars.first { it["sarovar_id"] == sarovarId }
        val row = n.toMutableMap<String, Any?>()
        row["name_sarovar"] = sarovar["name_sarovar"]
        row["taluka"] = sarovar["taluka_name"]
        // A role counts as allocated only when both its name and mobile are non-empty; these
        // fields must be present, which nominate ensures for every row it writes.
        row["status_panchayat_pratinidhi_allocated"] = n["name_of_panchayat_pratinidhi"]!!.isNotEmpty() && n["mobile_panchayat_pratinidhi"]!!.isNotEmpty()
        row["status_panchayat_level_officer_allocated"] = n["name_of_panchayat_level_officer"]!!.isNotEmpty() && n["mobile_panchayat_level_officer"]!!.isNotEmpty()
        return mapOf("status" to true, "is_data_available" to true, "total_record" to 1, "data" to listOf(row))
    }

    // The sarovar must belong to the form's user_name. Each sarovar keeps one nomination row: the
    // last one for that sarovar is updated in place, or a new one is appended.
    private fun nominate(form: Row): Any {
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId && it["user_name"] == form["user_name"] }) return failure("Unknown sarovar $sarovarId")
        val row = nominations.lastOrNull { it["sarovar_id"] == sarovarId } ?: mutableMapOf<String, String>().also { nominations.add(it) }
        for (key in NOMINATION_KEYS) {
            val value = form[key] ?: ""
            // An empty field keeps the earlier value, so a form that sends only the officer leaves
            // the pratinidhi as it was; a key seen for the first time is set even when empty, so
            // every NOMINATION_KEY exists afterwards.
            if (value.isNotEmpty() || row[key] == null) row[key] = value
        }
        row["sarovar_id"] = sarovarId
        // Not null here: the check above matched it against a sarovar's user_name, which every
        // seeded or created sarovar has.
        row["user_name"] = form["user_name"]!!
        // Unlike the nominee fields, these two are overwritten even when empty.
        row["training_imparted"] = form["training_imparted"] ?: ""
        row["data_uploaded_mode"] = form["data_uploaded_mode"] ?: ""
        row["record_inserted_date"] = now()
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    // addProgress appends, so the last matching row is the latest upload.
    private fun latestProgress(sarovarId: String): Any {
        val last = progress.lastOrNull { it["sarovar_id"] == sarovarId } ?: return failure("No physical progress recorded yet")
        return mapOf("status" to true, "msg" to "Success", "physical_progress" to last["physical_progress"])
    }

    // Physicalprogress must parse as a whole number from 1 to 100: "45" stores 45, while "0",
    // "101", "45.5" or " 45" fail. The whole form is appended with the checked value and a
    // timestamp, so uploads build a history.
    private fun addProgress(form: Row): Any {
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        val value = form["Physicalprogress"]?.toIntOrNull()
        if (value == null || value !in 1..100) return failure("Physical progress must be from 1 to 100")
        progress.add(form.toMutableMap().apply {
            put("physical_progress", value.toString())
            put("insert_date", now())
        })
        return mapOf("status" to true, "msg" to "Uploaded Successfully", "physical_progress" to value.toString())
    }

    // Lists every progress row of the user's sarovars in list order; status is false when there
    // are none.
    private fun offlineProgress(userName: String): Any {
        val own = sarovars.filter { it["user_name"] == userName }.associateBy { it["sarovar_id"] }
        val data = progress.filter { it["sarovar_id"] in own }.map {
            mapOf("name_sarovar" to own[it["sarovar_id"]]!!["name_sarovar"], "sarovar_id" to it["sarovar_id"],
                "insert_date" to it["insert_date"], "physical_progress" to it["physical_progress"])
        }
        return mapOf("status" to data.isNotEmpty(), "total" to data.size, "data" to data)
    }

    // Sends the record merged with status, msg, sarovar_id and name_sarovar, which override record
    // fields of the same names; a record for an id missing from sarovars makes first() throw.
    private fun storedRecord(records: Map<String, Row>, sarovarId: String): Any {
        val row = records[sarovarId] ?: return failure("No record found")
        val sarovar = sarovars.first { it["sarovar_id"] == sarovarId }
        return row + mapOf("status" to true, "msg" to "Success", "sarovar_id" to sarovarId, "name_sarovar" to sarovar["name_sarovar"])
    }

    // Returns the path relative to fileRoot, such as uploads/<uuid>.jpg, which is the form
    // getFileByFilePath takes as filePath.
    private fun saveFile(bytes: ByteArray, extension: String = "jpg"): String {
        val path = "uploads/${UUID.randomUUID()}.$extension"
        File(fileRoot, path).apply { parentFile.mkdirs() }.writeBytes(bytes)
        return path
    }

    // Resolves the path against fileRoot and answers 404 for anything that lands outside it or is
    // not a regular file; every file goes out as image/jpeg whatever it holds.
    private fun file(path: String): MockResponse {
        val file = File(fileRoot, path).canonicalFile
        if (!file.path.startsWith(fileRoot.canonicalPath) || !file.isFile) return MockResponse().setResponseCode(404)
        servedFiles.add(path)
        return MockResponse().setHeader("Content-Type", "image/jpeg").setBody(Buffer().write(file.readBytes()))
    }

    /**
     * Stores each part of a multipart body that carries a file name; answers part name to stored path. The names of
     * the plain parts (no file name) go to [plainParts], once for each part.
     */
    private fun multipartFiles(request: RecordedRequest, body: ByteArray, plainParts: MutableList<String> = mutableListOf()): Map<String, String> {
        // The Content-Type must carry a boundary, or multipartBoundary throws.
        val boundary = request.getHeader("Content-Type")!!.multipartBoundary()
        val files = mutableMapOf<String, String>()
        MultipartReader(Buffer().write(body), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"] ?: ""
                // A part without a name is skipped entirely.
                val name = Regex("name=\"([^\"]+)\"").find(disposition)?.groupValues?.get(1) ?: continue
                val fileName = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
                // The stored extension is the uploaded name's last suffix, or jpg without one:
                // a.png stays png and "photo" becomes jpg. A repeated file part name keeps the
                // last stored path.
                if (fileName == null) plainParts.add(name) else files[name] = saveFile(part.body.readByteArray(), fileName.substringAfterLast('.', "jpg"))
            }
        }
        return files
    }

    /** Each photograph comes as a file part and a plain part under the same field name. */
    private fun inletOutletUpload(request: RecordedRequest, body: ByteArray, form: Row): Any {
        // Comes from the query string, as multipart bodies fill no form fields.
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        val plainParts = mutableListOf<String>()
        val files = multipartFiles(request, body, plainParts)
        // Each of the four photo fields must arrive as a file part and as exactly one plain part
        // under the same _req name; the first that doesn't fails the upload before the record
        // changes.
        PHOTO_KEYS.map { it + "_req" }.firstOrNull { key -> key !in files || plainParts.count { it == key } != 1 }
            ?.let { return failure("$it must come once as a file and once as a field") }
        // A new record starts with "-" for each photo; dropping _req makes stored keys match
        // PHOTO_KEYS, and any other file part is stored under its own name minus that suffix.
        val row = inletOutlet.getOrPut(sarovarId) { PHOTO_KEYS.associateWith { "-" }.toMutableMap() }
        files.forEach { (name, path) -> row[name.removeSuffix("_req")] = path }
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    /** Stores a form's fields as the sarovar's record. */
    private fun storeForm(records: MutableMap<String, Row>, form: Row): Any {
        // Replaces the whole earlier record, so fields not sent again are lost, unlike in
        // nominate.
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        records[sarovarId] = form.toMutableMap().apply { put("record_inserted_date", now()) }
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    // Keeps only PROGRESS_MONITORING_KEYS from the form, recomputes the tree total and replaces
    // the earlier record.
    private fun progressMonitoringUpload(request: RecordedRequest, body: ByteArray, form: Row): Any {
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        val row = form.filterKeys { it in PROGRESS_MONITORING_KEYS }.toMutableMap()
        // Non-numbers and missing counts are 0: neem 5, peepal "x", banyan 2 and no other give 7.
        row["total_number_of_tree"] = TREE_KEYS.sumOf { form[it]?.toIntOrNull() ?: 0 }.toString()
        // Without a file part of this name, the earlier record's photo or video stays, else "-".
        row["photo_or_video"] = multipartFiles(request, body)["progress_monitoring_photo_or_video"]
            ?: progressMonitoring[sarovarId]?.get("photo_or_video") ?: "-"
        row["is_video"] = form["is_video"] ?: "0"
        row["record_inserted_date"] = now()
        progressMonitoring[sarovarId] = row
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    // Text fields are replaced and empty when not sent; a photo not uploaded again keeps the
    // earlier one, else "-".
    private fun independenceDayUpload(request: RecordedRequest, body: ByteArray, form: Row): Any {
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        val files = multipartFiles(request, body)
        val old = independenceDay[sarovarId]
        independenceDay[sarovarId] = mutableMapOf(
            "category_of_the_dignitary" to (form["category_of_the_dignitary"] ?: ""),
            "name_of_the_dignitary" to (form["name_of_the_dignitary"] ?: ""),
            "mobile_number_of_the_dignitary" to (form["mobile_number_of_the_dignitary"] ?: ""),
            "uploaded_photo_of_flag_hosting" to (files["file_path_photograph_flag_hosting_req"] ?: old?.get("uploaded_photo_of_flag_hosting") ?: "-"),
            "uploaded_photo_of_dignitary_person" to (files["file_path_photograph_dignitary_person_req"] ?: old?.get("uploaded_photo_of_dignitary_person") ?: "-"),
            "user_name" to (form["user_name"] ?: ""),
            "record_inserted_date" to now())
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    // E.g. multipart/form-data; boundary="abc" gives abc, with surrounding quotes trimmed.
    private fun String.multipartBoundary() = Regex("boundary=([^;]+)").find(this)!!.groupValues[1].trim('"')

    // Photos come as base64 fields of a url-encoded form, not as multipart files.
    private fun twentySixJanuaryUpload(form: Row): Any {
        val sarovarId = form["sarovar_id"] ?: ""
        if (sarovars.none { it["sarovar_id"] == sarovarId }) return failure("Unknown sarovar $sarovarId")
        if (form["name_of_the_dignitary"].isNullOrBlank()) return failure("Please enter the name of the dignitary")
        val old = twentySixJanuary[sarovarId]
        // Picks the base64 data first (whitespace stripped, decoded, saved as jpg), then a stored
        // path sent back in the _value field, then the earlier record, then "-"; base64 that
        // doesn't decode makes the decoder throw IllegalArgumentException.
        fun photo(base64Key: String, valueKey: String, storedKey: String): String {
            val base64 = form[base64Key]?.replace(Regex("\\s"), "") ?: ""
            if (base64.isNotEmpty()) return saveFile(Base64.getDecoder().decode(base64))
            return form[valueKey]?.takeIf { it.isNotEmpty() } ?: old?.get(storedKey) ?: "-"
        }
        // The mobile is read from the field mobile_mumber_of_the_dignitary and stored as
        // mobile_number_of_the_dignitary.
        twentySixJanuary[sarovarId] = mutableMapOf(
            "category_of_the_dignitary" to (form["category_of_the_dignitary"] ?: ""),
            "name_of_the_dignitary" to (form["name_of_the_dignitary"] ?: ""),
            "mobile_number_of_the_dignitary" to (form["mobile_mumber_of_the_dignitary"] ?: ""),
            "uploaded_photo_of_dignitary_person" to photo("file_path_name_uploaded_photo_of_dignitary_person", "uploaded_photo_of_dignitary_person_value", "uploaded_photo_of_dignitary_person"),
            "uploaded_photo_of_flag_hosting" to photo("file_path_name_uploaded_photo_of_flag_hosting", "uploaded_photo_of_flag_hosting_value", "uploaded_photo_of_flag_hosting"),
            "user_name" to (form["user_name"] ?: ""),
            "record_inserted_date" to now())
        return mapOf("status" to true, "msg" to "Uploaded Successfully")
    }

    // Only a user whose row has a district_code key may create a sarovar; the name must be
    // non-blank and every marked point inside the bounding box.
    private fun createSarovar(form: Row): Any {
        val owner = users.firstOrNull { it["user_name"] == form["user_name"] && it["district_code"] != null }
            ?: return failure("Only a district user can create a sarovar")
        if (form["nameofsarovar"].isNullOrBlank()) return failure("Please enter the name of the sarovar")
        // Compared by equality with INSIDE, which is what boundaryCheck returns when it passes;
        // any failure map differs.
        if (boundaryCheck(form["list_of_latitude_longitude"] ?: "") != INSIDE) return failure("The marked area is outside India")
        // New ids continue from the highest whole-number id, or 1001 when none parses: 1001 and
        // 1007 give 1008. An id such as "1001.0", from a seed number, doesn't parse and is
        // skipped.
        val id = ((sarovars.mapNotNull { it["sarovar_id"]?.toIntOrNull() }.maxOrNull() ?: 1000) + 1).toString()
        // The whole form is kept, so the client's own field names stay beside the normalized ones.
        sarovars.add(form.toMutableMap().apply {
            put("sarovar_id", id)
            put("name_sarovar", form["nameofsarovar"]!!.trim())
            put("taluka_name", form["taluka_name_from_mobile_app"] ?: "")
            put("village_name", form["village_name_from_mobile_app"] ?: "")
            put("taluka_code", "")
            put("village_code", "")
            put("record_inserted_date", now())
            // Applied last, so the owner's state and district override any location fields the
            // form sent.
            putAll(locationOf(owner["user_name"]!!))
        })
        return mapOf("status" to true, "msg" to "Sarovar $id created")
    }

    /** Every point ("lon lat" pairs separated by commas) must lie within India's bounding box. */
    private fun boundaryCheck(points: String): Any {
        // "77.2 28.6, 72.8 19.0" gives two pairs, longitude first; an empty string or a trailing
        // comma leaves an empty pair, which fails the size check.
        val coordinates = points.split(',').map { it.trim().split(Regex("\\s+")).mapNotNull(String::toDoubleOrNull) }
        if (coordinates.isEmpty() || coordinates.any { it.size != 2 }) return failure("Invalid list of latitude and longitude")
        // Both ranges are inclusive, so a point at exactly latitude 6.5 or longitude 97.5 passes.
        val outside = coordinates.any { (lon, lat) -> lat !in 6.5..37.5 || lon !in 68.0..97.5 }
        return if (outside) failure("The marked area is outside India") else INSIDE
    }

    companion object {
        /**
         * start() binds here unless given another port.
         */
        const val PORT = 8089
        val INSIDE = mapOf("status" to true, "msg" to "The marked area is inside India")
        /**
         * The only sarovar fields the list paths send.
         */
        val SAROVAR_KEYS = setOf("name_sarovar", "sarovar_id", "state_name", "district_name", "taluka_name", "village_name",
            "state_code", "district_code", "taluka_code", "village_code")
        /**
         * The nominee fields nominate merges and allocation reads.
         */
        val NOMINATION_KEYS = listOf("name_of_panchayat_pratinidhi", "mobile_panchayat_pratinidhi", "name_of_panchayat_level_officer",
            "designation_of_panchayat_level_officer", "mobile_panchayat_level_officer")
        val TREE_KEYS = listOf("number_of_neem_tree", "number_of_peepal_tree", "number_of_banyan_tree", "number_of_other_tree")
        /**
         * The fields a progress monitoring record keeps from its form, beside the computed total,
         * media path and flags.
         */
        val PROGRESS_MONITORING_KEYS = TREE_KEYS + listOf("name_of_other_tree", "digging", "bundling", "drainage_channel", "plantation", "sluice_through")
        /**
         * Record keys of inlet and outlet photos; uploads send each with a _req suffix.
         */
        val PHOTO_KEYS = listOf("file_path_inlet_photograph_one", "file_path_inlet_photograph_two",
            "file_path_outlet_photograph_one", "file_path_outlet_photograph_two")

        /**
         * Reads /seed.json from the classpath; without it, !! throws and the default constructor
         * fails.
         */
        fun defaultSeed(): String = SarovarServer::class.java.getResource("/seed.json")!!.readText()
    }
}
