package com.pelbetra.amrut.sarovarapp.activities

import androidx.appcompat.app.AppCompatActivity

class StateListActivity : AppCompatActivity()
